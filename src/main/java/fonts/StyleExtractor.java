package fonts;

/** Reads the style of a font entry. */
public interface StyleExtractor {
  int getPriority(Object font);

  boolean isSeekable(Object font);
}
