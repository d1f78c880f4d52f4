/*
 * Takes an untyped font object, so each implementation casts it to the font type it reads.
 */
package fonts;

/** Reads the style of a font entry. */
public interface StyleExtractor {
  int getWeight(Object font);

  boolean isItalic(Object font);
}
