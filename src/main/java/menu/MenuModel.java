/*
 * A base menu that is its own root and marks itself closed, whatever flag it is given.
 */
package menu;

/** A menu that can be closed. */
public class MenuModel {
  public boolean closed;

  public MenuModel getRootMenu() {
    return this;
  }

  public void close(boolean allMenusAreClosing) {
    closed = true;
  }
}
