package app.strings;

public class StringDecoder {

    public static final String[] charChunks = {""};
    public static final String[] indexChunks = {""};
    public static final String[] offsetChunks = {""};

    // Offsets are stored as two chars each (low 16 bits, then high 16 bits); a string spans
    // from its own offset to the next one, and each position maps through indexChunks to a char.
    public static String decodeString(int index) {
        int offsetChunkNum = index / 4096;
        int offsetChunkIndex = index % 4096;
        int nextChunkNum = (index + 1) / 4096;
        int nextChunkIndex = (index + 1) % 4096;
        String offsetChunk = offsetChunks[offsetChunkNum];
        String nextOffsetChunk = offsetChunks[nextChunkNum];
        int offset1 = ((offsetChunk.charAt(offsetChunkIndex * 2) & 0xFFFF) | ((offsetChunk.charAt(offsetChunkIndex * 2 + 1) & 0xFFFF) << 16));
        int offset2 = ((nextOffsetChunk.charAt(nextChunkIndex * 2) & 0xFFFF) | ((nextOffsetChunk.charAt(nextChunkIndex * 2 + 1) & 0xFFFF) << 16));
        int length = offset2 - offset1;
        char[] stringChars = new char[length];
        for (int i = 0; i < length; i++) {
            int indexChunkNum = (offset1 + i) / 8192;
            int indexChunkIndex = (offset1 + i) % 8192;
            int charIndex = indexChunks[indexChunkNum].charAt(indexChunkIndex) & 0xFFFF;
            int charChunkNum = charIndex / 8192;
            int charChunkIndex = charIndex % 8192;
            stringChars[i] = charChunks[charChunkNum].charAt(charChunkIndex);
        }
        return new String(stringChars);
    }
}
