/*
 * Pairs two public, mutable strings; the constructor stores both as given, without checks.
 */
package jr.mg.ls;

class NameSeekValue {
  public String name;
  public String seek_value;

  public NameSeekValue(String name, String seek_value) {
    this.name = name;
    this.seek_value = seek_value;
  }
}
