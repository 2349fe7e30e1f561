/*
 * Checked exception for archive operations, carrying a message and optionally an underlying cause.
 */
package archive.io;

public class ArchiveException
  extends Exception
{
  private static final long serialVersionUID = -2932901310255908814L;
  
  public ArchiveException(String message)
  {
    super(message);
  }
  
  public ArchiveException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
