package unnamed;

import org.apache.http.ParseException;
import org.apache.http.ProtocolVersion;

/**
 * Parses HTTP request lines, status lines, protocol versions and headers from a line buffer,
 * starting at the cursor position.
 */
public interface LineParser {
    RequestLine parseRequestLine(LineBuffer lineBuffer, ParserCursor cursor) throws ParseException;

    StatusLine parseStatusLine(LineBuffer lineBuffer, ParserCursor cursor) throws ParseException;

    /**
     * Checks whether a protocol version starts at the cursor, without throwing on malformed input.
     */
    boolean hasProtocolVersion(LineBuffer lineBuffer, ParserCursor cursor);
    ProtocolVersion parseProtocolVersion(LineBuffer lineBuffer, ParserCursor cursor) throws ParseException;

    Header parseHeader(LineBuffer lineBuffer) throws ParseException;

}
