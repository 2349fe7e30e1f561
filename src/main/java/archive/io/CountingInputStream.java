/*
 * Abstract input stream that keeps a running byte total; subclasses report reads through
 * onBytesRead or addBytesRead and read the total back through getByteCount or getBytesRead.
 */
package archive.io;

import java.io.InputStream;

public abstract class CountingInputStream
  extends InputStream
{
  private long count;
  
  public long getByteCount()
  {
    return getBytesRead();
  }
  
  public void onBytesRead(int bytes)
  {
    addBytesRead(bytes);
  }
  
  /**
   * A value of -1, the end-of-stream result of read, leaves the total unchanged, so a raw read
   * result can be passed in directly.
   */
  public void addBytesRead(long bytes)
  {
    if (bytes != -1L) {
      this.count += bytes;
    }
  }
  
  public long getBytesRead()
  {
    return this.count;
  }
  
  public void subtractBytesRead(long bytes)
  {
    this.count -= bytes;
  }
  
  @Deprecated
  public int getCount()
  {
    return (int)this.count;
  }
}
