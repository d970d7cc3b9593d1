/*
 * Immutable key pairing a library name with its version string, compared, hashed and printed by
 * both fields together.
 */
package app.ui.adapter;

import text.HashUtil;

import errors.BindingErrors;

public final class LibraryVersion
{
  public final String libraryName;
  public final String version;
  
  /**
   * Only version is checked here: a null version is reported through BindingErrors and then `throw
   * null` raises a NullPointerException, so no instance ever holds a null version.
   */
  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    if (version == null) {
      BindingErrors.reportNull("Null version");
      throw null;
    }
    this.version = version;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) return true;
    if ((other instanceof LibraryVersion)) {
      LibraryVersion that = (LibraryVersion)other;
      if ((this.libraryName.equals(that.libraryName)) && (this.version.equals(that.version))) return true;
      return false;
    }
    
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // Worked example: i starts at 1, becomes 1000003, is XORed with the name's hash, multiplied by
    // 1000003 again with int overflow wrapping, then XORed with the version's hash.
    int i = 1;
    i *= 1000003;
    i ^= this.libraryName.hashCode();
    i *= 1000003;
    i ^= this.version.hashCode();
    return i;
  }
  
  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("LibraryVersion{libraryName=").append(this.libraryName).append(", version=");
    // The version value and the closing "}" are passed to HashUtil.finishToString, which completes
    // and returns the string.
    return HashUtil.finishToString(builder, this.version, "}");
  }
}
