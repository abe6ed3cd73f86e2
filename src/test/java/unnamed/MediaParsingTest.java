/*
 * Tests an Ogg page-header parser and a WebVTT style tokenizer on in-memory bytes. page() builds
 * the header bytes, and input() serves them through a DefaultExtractorInput that reports end of
 * input once they run out. Passing true to populate selects the quiet mode, which answers false on
 * bad input; passing false makes it throw.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaParsingTest {

    /** One Ogg page header: capture pattern, version 0, type 2, granule 10000, serial/sequence/CRC, segment table. */
    private static byte[] page(String pattern, int... segments) {
        // The header takes 27 fixed bytes, then one lacing byte per segment. Bytes left at zero
        // give version 0 and zero serial, sequence and CRC.
        byte[] page = new byte[27 + segments.length];
        System.arraycopy(pattern.getBytes(StandardCharsets.US_ASCII), 0, page, 0, 4);
        page[5] = 2;
        // The granule is little-endian: 0x10 + 0x27 × 256 = 10000.
        page[6] = 0x10;
        page[7] = 0x27;
        page[26] = (byte) segments.length;
        for (int i = 0; i < segments.length; i++) {
            // A size of 255 is stored as the byte -1, so the parser must read it back unsigned.
            page[27 + i] = (byte) segments[i];
        }
        return page;
    }

    private static ExtractorInput input(byte[] bytes) {
        int[] read = {0};
        return new DefaultExtractorInput((buffer, offset, length) -> {
            // After the last byte every read reports end of input, so a short header reaches the
            // parser as EOF.
            if (read[0] == bytes.length) {
                return C.RESULT_END_OF_INPUT;
            }
            int count = Math.min(length, bytes.length - read[0]);
            System.arraycopy(bytes, read[0], buffer, offset, count);
            read[0] += count;
            return count;
        }, 0, bytes.length);
    }

    @Test
    public void oggHeaderWithThreeSegmentsIsParsed() throws Exception {
        OggPageHeader header = new OggPageHeader();
        assertTrue(header.populate(input(page("OggS", 255, 255, 10)), false));
        assertEquals(2, header.headerType);
        assertEquals(10000, header.granulePosition);
        assertEquals(3, header.segmentCount);
        // 27 fixed bytes plus 3 lacing bytes gives 30; the payload is 255 + 255 + 10 = 520.
        assertEquals(30, header.headerSize);
        assertEquals(520, header.payloadSize);
        assertArrayEquals(new int[] {255, 255, 10}, Arrays.copyOf(header.segmentSizes, 3));
    }

    @Test
    public void damagedOrShortOggHeaderFailsQuietlyOrLoudly() throws Exception {
        OggPageHeader header = new OggPageHeader();
        // With a wrong capture pattern, quiet mode answers false and leaves segmentCount at 0. The
        // same header object is reused for every case below, each time on a fresh input.
        assertFalse(header.populate(input(page("OgxS", 1)), true));
        assertEquals(0, header.segmentCount);
        assertThrows(ParserException.class, () -> header.populate(input(page("OgxS", 1)), false));
        byte[] wrongVersion = page("OggS", 1);
        wrongVersion[4] = 1;
        assertThrows(ParserException.class, () -> header.populate(input(wrongVersion), false));
        // Ten bytes fall short of the 27 that a header needs.
        assertFalse(header.populate(input(new byte[10]), true));
        assertThrows(EOFException.class, () -> header.populate(input(new byte[10]), false));
    }

    @Test
    public void webvttCssIsSplitIntoTokensSkippingSpaceAndComments() {
        ParsableByteArray css = new ParsableByteArray(
                "::cue(#id.a-b_c) /* note */ {\n color:\tpapayawhip; /* unclosed".getBytes(StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        List<String> tokens = new ArrayList<>();
        for (String token = TagTokenizer.readToken(css, builder); token != null;
                token = TagTokenizer.readToken(css, builder)) {
            tokens.add(token);
        }
        // Colons, parentheses, braces and semicolons each become one token, while '#', '.', '-'
        // and '_' stay inside a name. Whitespace, the closed comment and the unclosed one at the
        // end give no token.
        assertEquals(List.of(":", ":", "cue", "(", "#id.a-b_c", ")", "{", "color", ":", "papayawhip", ";"), tokens);
        assertNull(TagTokenizer.readToken(css, builder));
        assertTrue(TagTokenizer.VOICE_TAG_PATTERN.matcher("[voice=\"Esme\"]").matches());
    }
}
