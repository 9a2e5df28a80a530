/*
 * Plain holder for a trace file's name, last-modified time and flags.
 */
package unnamed;

public class TraceFileInfo
{
  public long lastModified;
  public String fileName;
  public int flags;
}
