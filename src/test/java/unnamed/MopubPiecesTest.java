/*
 * Parses single MediaFile XML elements and checks how VastMediaFile picks a bitrate and reads its
 * media URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

public class MopubPiecesTest {

    @Test
    public void vastBitrateFallsBackToMinAndMax() throws Exception {
        // An explicit bitrate is expected to win over minBitrate.
        assertEquals(Integer.valueOf(800), media("bitrate='800' minBitrate='300'").getBitrate());
        // With no bitrate, the expected value is the midpoint of min and max: (300 + 500) / 2 =
        // 400.
        assertEquals(Integer.valueOf(400), media("minBitrate='300' maxBitrate='500'").getBitrate());
        assertEquals(Integer.valueOf(500), media("maxBitrate='500'").getBitrate());
        // The element text has spaces around clip.mp4, so the URL is expected trimmed.
        assertEquals("clip.mp4", media("").getMediaUrl());
    }

    private static VastMediaFile media(String attributes) throws Exception {
        // Attributes are spliced into the start tag verbatim, so each must be well-formed XML, and
        // an empty string gives a bare element.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<MediaFile " + attributes + "> clip.mp4 </MediaFile>")));
        return new VastMediaFile(document.getDocumentElement());
    }
}
