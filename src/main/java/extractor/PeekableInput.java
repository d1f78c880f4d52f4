/*
 * peekFully copies length bytes into target at offset, advancePeekPosition skips ahead without
 * copying, and resetPeekPosition resets the peek position.
 */
package extractor;

/**
 * Input that can be read ahead without being consumed. Handed in by the caller. peekFully throws
 * EOFException, undeclared, when the input ends first.
 */
public interface PeekableInput {
  void peekFully(byte[] target, int offset, int length);

  void advancePeekPosition(int length);

  void resetPeekPosition();
}
