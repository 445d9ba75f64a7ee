/*
 * Copies the resource at a URL into a file while a ProgressMonitorInputStream tracks the bytes
 * read. start returns at once and leaves download to run on its own thread, so the caller is not
 * held during the copy.
 */
package download;

import java.awt.Frame;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.swing.ProgressMonitorInputStream;

/**
 * Downloads an update into the system temp directory, under the URL's own file name, on a
 * background thread, with its progress shown over owner.
 */
public class UpdateDownloader
{
  private final Frame owner;

  public UpdateDownloader(Frame owner)
  {
    this.owner = owner;
  }

  public void start(String location)
  {
    new Thread(() -> download(location), "update download").start();
  }

  void download(String location)
  {
    try
    {
      URL url = new URL(location);
      URLConnection connection = url.openConnection();
      ProgressMonitorInputStream progress = new ProgressMonitorInputStream(owner, "Downloading " + location, connection.getInputStream());
      int length = connection.getContentLength();
      // The content length is -1 when it is not reported, and the monitor's maximum is then left
      // unchanged.
      if(length > 0)progress.getProgressMonitor().setMaximum(length);
      try(InputStream in = progress)
      {
        // The target is the URL path's last segment, e.g. a path ending in
        // /packs/asset-update-test.bin writes tmpdir/asset-update-test.bin and replaces any file
        // already there.
        Files.copy(in, Paths.get(System.getProperty("java.io.tmpdir"), new File(url.getPath()).getName()), StandardCopyOption.REPLACE_EXISTING);
      }
    }
    catch(Exception e)
    {
      // Any failure, including a cancelled progress monitor, is only printed here.
      e.printStackTrace();
    }
  }
}
