/*
 * Splits a byte buffer into tag tokens: runs of word characters, or else single characters, with
 * whitespace and block comments skipped between them. readToken drives the process by calling
 * skipIgnorable and then readWord, and each call advances the shared ParsableByteArray past what
 * it consumed. The instance fields give a caller a reusable reader and builder to pass to the
 * static methods.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.regex.Pattern;

/** Tokenizer for parsing tag tokens. */
public final class TagTokenizer {

    public static final Pattern VOICE_TAG_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

    public final ParsableByteArray reader;
    public final StringBuilder builder;

    public TagTokenizer() {
        this.reader = new ParsableByteArray();
        this.builder = new StringBuilder();
    }

    public static String readWord(ParsableByteArray reader, StringBuilder builder) {
        // Clearing first means the builder only ever holds the current word; an empty result means
        // the next byte is not a word character.
        builder.setLength(0);
        int position = reader.getPosition();
        int limit = reader.limit();
        boolean isFinished = false;
        while (position < limit && !isFinished) {
            char potentialWordChar = (char) reader.getData()[position];
            if ((potentialWordChar >= 'A' && potentialWordChar <= 'Z')
                    || (potentialWordChar >= 'a' && potentialWordChar <= 'z')
                    || (potentialWordChar >= '0' && potentialWordChar <= '9')
                    || potentialWordChar == '#'
                    || potentialWordChar == '-'
                    || potentialWordChar == '.'
                    || potentialWordChar == '_') {
                position++;
                builder.append(potentialWordChar);
            } else {
                isFinished = true;
            }
        }
        // Scanning uses a local index, so the reader moves only once, by the word's length.
        reader.skipBytes(position - reader.getPosition());
        return builder.toString();
    }

    public static String readToken(ParsableByteArray reader, StringBuilder builder) {
        skipIgnorable(reader);
        if (reader.limit() - reader.getPosition() == 0) {
            return null;
        }

        String word = readWord(reader, builder);
        if (!"".equals(word)) {
            return word;
        }

        // There is no word here, so exactly one byte becomes a one-character token.
        char currentChar = (char) reader.readUnsignedByte();
        return "" + currentChar;
    }

    /** Skips any ignorable characters (i.e. spaces and block comments) starting at the reader's current position. */
    public static void skipIgnorable(ParsableByteArray reader) {
        boolean isFinished = false;
        // Whitespace and comments can alternate, so the loop repeats until a pass skips neither.
        while (reader.limit() - reader.getPosition() > 0 && !isFinished) {
            boolean whiteSpaceFound = skipWhiteSpace(reader);
            boolean commentFound = skipBlockComment(reader);
            isFinished = !whiteSpaceFound && !commentFound;
        }
    }

    /** Skips any white space and returns whether at least one character was skipped. */
    private static boolean skipWhiteSpace(ParsableByteArray reader) {
        boolean isSkippedWhiteSpace = false;
        while (reader.limit() - reader.getPosition() > 0) {
            char whiteSpaceChar = (char) reader.getData()[reader.getPosition()];
            if (whiteSpaceChar != '\t'
                    && whiteSpaceChar != '\n'
                    && whiteSpaceChar != '\f'
                    && whiteSpaceChar != '\r'
                    && whiteSpaceChar != ' ') {
                break;
            }
            isSkippedWhiteSpace = true;
            reader.skipBytes(1);
        }
        return isSkippedWhiteSpace;
    }

    /** Skips a block comment starting at the reader's current position and returns whether one was found. */
    private static boolean skipBlockComment(ParsableByteArray reader) {
        int position = reader.getPosition();
        int limit = reader.limit();
        byte[] data = reader.getData();
        // Needs at least two bytes and an opening slash-star; otherwise the reader is left
        // untouched and false is returned.
        if (position + 2 <= limit && data[position++] == '/' && data[position++] == '*') {
            while (position + 1 < limit) {
                // Nested block comments are not handled.
                char potentialCommentEnd = (char) data[position++];

                if (potentialCommentEnd == '*' && (char) data[position] == '/') {
                    // On finding star-slash, limit moves to just past it, which both ends the loop
                    // and sets how far to skip.
                    limit = position + 1;
                    position = limit;
                }
            }


            // An unterminated comment is skipped to the end of the data.
            reader.skipBytes(limit - reader.getPosition());
            return true;
        }


        return false;
    }
}
