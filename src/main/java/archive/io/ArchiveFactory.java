/*
 * Contract for opening counting archive readers and archive writers over streams the caller
 * supplies, and for listing the format names accepted for input and for output.
 */
package archive.io;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;

public abstract interface ArchiveFactory
{
  /**
   * Failures to open are reported as ArchiveException rather than as a null result.
   */
  public abstract CountingInputStream openInput(String name, InputStream in, boolean flag)
    throws ArchiveException;
  
  public abstract ArchiveOutputStream openOutput(String name, OutputStream out)
    throws ArchiveException;
  
  public abstract Set<String> getInputFormats();
  
  public abstract Set<String> getOutputFormats();
}
