/*
 * Parses HTTP request lines, status lines, protocol versions and headers out of a character
 * buffer. A cursor marks where reading starts; hasProtocolVersion tests for a version before
 * parseProtocolVersion reads it.
 */
package unnamed;

import org.apache.http.ParseException;
import org.apache.http.ProtocolVersion;
import org.apache.http.Header;
import org.apache.http.RequestLine;
import org.apache.http.StatusLine;
import org.apache.http.message.ParserCursor;
import org.apache.http.util.CharArrayBuffer;

public interface LineParser {
    RequestLine parseRequestLine(CharArrayBuffer lineBuffer, ParserCursor cursor) throws ParseException;

    StatusLine parseStatusLine(CharArrayBuffer lineBuffer, ParserCursor cursor) throws ParseException;

    boolean hasProtocolVersion(CharArrayBuffer lineBuffer, ParserCursor cursor);
    ProtocolVersion parseProtocolVersion(CharArrayBuffer lineBuffer, ParserCursor cursor) throws ParseException;

    /**
     * Unlike the other methods, this takes only the buffer, with no cursor.
     */
    Header parseHeader(CharArrayBuffer lineBuffer) throws ParseException;

}
