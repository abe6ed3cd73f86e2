package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.EOFException;
import java.io.IOException;

/**
 * Ogg bitstream page header.
 */
public final class OggPageHeader {

  public static final int CAPTURE_PATTERN = Util.getIntegerCodeForString("OggS");

  public int headerType;
  public long granulePosition;
  public int segmentCount;
  public int headerSize;
  public int payloadSize;

  public final int[] segmentSizes = new int[255];
  public final ParsableByteArray scratch = new ParsableByteArray(255);

  /**
   * Peeks an Ogg page header and updates this {@link OggPageHeader}.
   *
   * @param input        Input {@link ExtractorInput} to read from.
   * @param quiet        Whether to return false silently in case of an Ogg synchronization error.
   * @return {@code true} if the read and parsing succeeded, {@code false} if parsing failed and
   * {@code quiet} is {@code true}.
   * @throws IOException   On IO error or unexpected EOS.
   * @throws InterruptedException If the thread is interrupted.
   */
  public final boolean populate(ExtractorInput input, boolean quiet)
      throws IOException, InterruptedException {
    // Every field is reset first, so a failed read never leaves values from the previous page.
    scratch.reset(27);
    headerType = 0;
    granulePosition = 0;
    segmentCount = 0;
    headerSize = 0;
    payloadSize = 0;
    long inputLength = input.getLength();
    // When the length is known (-1 means unknown), the 27-byte fixed header must fit in the
    // remaining input. A short peek or end of input fails the same way.
    if (!(inputLength == -1 || inputLength - input.getPeekPosition() >= 27)
        || !input.peekFully(scratch.getData(), 0, 27, true)) {
      if (quiet) {
        return false;
      } else {
        throw new EOFException();
      }
    }
    if (scratch.readUnsignedInt() != CAPTURE_PATTERN) {
      if (quiet) {
        return false;
      } else {
        throw new ParserException("expected OggS capture pattern at begin of page");
      }
    }
    // The stream structure version byte must be 0.
    if (scratch.readUnsignedByte() != 0) {
      if (quiet) {
        return false;
      } else {
        throw new ParserException("unsupported bit stream revision");
      }
    }
    headerType = scratch.readUnsignedByte();

    // Granule position is a little-endian 64-bit value
    byte[] data = scratch.getData();
    int position = scratch.getPosition();
    // E.g. bytes 10 27 00 00 00 00 00 00 give 0x2710 = 10000.
    long granule = data[position] & 0xFFL;
    granule |= (data[position + 1] & 0xFFL) << 8;
    granule |= (data[position + 2] & 0xFFL) << 16;
    granule |= (data[position + 3] & 0xFFL) << 24;
    granule |= (data[position + 4] & 0xFFL) << 32;
    granule |= (data[position + 5] & 0xFFL) << 40;
    granule |= (data[position + 6] & 0xFFL) << 48;
    // The bytes were read straight from the array, so position is moved past all 8 by hand.
    scratch.setPosition(position + 8);
    granulePosition = granule | (data[position + 7] & 0xFFL) << 56;

    // Serial number, sequence number and checksum are read but not kept
    scratch.readLittleEndianUnsignedInt();
    scratch.readLittleEndianUnsignedInt();
    scratch.readLittleEndianUnsignedInt();

    // The segment table follows the 27 fixed bytes; e.g. 3 segments give a 30-byte header. The
    // count is one unsigned byte, so at most 255 entries, matching the arrays.
    headerSize = 27 + (segmentCount = scratch.readUnsignedByte());

    // The buffer is reused from offset 0. The peek continues after the 27 bytes already peeked.
    // Payload is the sum of the segments, e.g. 255 + 255 + 10 = 520.
    scratch.reset(segmentCount);
    // With allowEndOfInput false, end of input throws rather than returning false, even when
    // quiet.
    input.peekFully(scratch.getData(), 0, segmentCount, false);
    for (int i = 0; i < segmentCount; i++) {
      segmentSizes[i] = scratch.readUnsignedByte();
      payloadSize += segmentSizes[i];
    }
    return true;
  }
}
