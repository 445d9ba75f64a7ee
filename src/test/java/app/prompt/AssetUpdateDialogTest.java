/*
 * Drives AssetUpdateDialog through the no-offer case and its three buttons, using a Recorder as
 * the context and checking the ordered list of calls it records. Each offer runs showUpdate on the
 * event thread through onEventThread. The test thread can then wait for a dialog by its title,
 * press its buttons with Recorder.press, and at the end read the result of showUpdate from the
 * future. A version that is not offered returns false, and each button path returns true once its
 * dialogs close.
 */
package app.prompt;

import static app.prompt.Recorder.await;
import static app.prompt.Recorder.onEventThread;
import static app.prompt.Recorder.press;
import static app.prompt.Recorder.text;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import core.Messages;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AssetUpdateDialogTest
{
  /**
   * Titles and labels are looked up through Messages, so the tests follow the resource bundle and
   * not fixed text.
   */
  private static final String TITLE = Messages.get("prompts.RVAssetUpdateAvailable.0");
  /**
   * Title of the notice shown after Skip or Update; its OK button must be pressed before
   * showUpdate returns.
   */
  private static final String NOTICE = "Message";

  private final Recorder context = new Recorder();

  private CompletableFuture<Boolean> offer(String version)
  {
    // No owner frame is given, and the asset name is always pack.
    return onEventThread(() -> new AssetUpdateDialog(null, context).showUpdate(version, "pack"));
  }

  @Test
  void missingOrOldVersionIsNotOffered() throws Exception
  {
    assertFalse(offer(null).get(10, TimeUnit.SECONDS));
    // 09.03.01 is declined here, while 10.01.00 in the other tests is offered.
    assertFalse(offer("09.03.01").get(10, TimeUnit.SECONDS));
    assertEquals(List.of("not needed", "not needed"), context.calls);
    // No dialog with the offer title may be left on screen.
    assertNull(Recorder.showing(TITLE));
  }

  @Test
  void skipShowsNoticeThenRecordsSkipAndPrompt() throws Exception
  {
    CompletableFuture<Boolean> shown = offer("10.01.00");
    JDialog dialog = (JDialog)await(TITLE);
    assertTrue(text(dialog).contains("10.01.00"));
    press(dialog, "Skip");
    JDialog notice = (JDialog)await(NOTICE);
    assertTrue(text(notice).contains(Messages.get("prompts.RVAssetUpdateAvailable.3")));
    // Nothing is recorded while the notice is open, so the skip is recorded only after OK.
    assertEquals(List.of(), context.calls);
    press(notice, "OK");
    assertTrue(shown.get(10, TimeUnit.SECONDS));
    // Order matters: updateSkipped comes before updatePrompted.
    assertEquals(List.of("skipped", "prompted"), context.calls);
    assertFalse(dialog.isShowing());
  }

  @Test
  void updateDownloadsTheAssetIntoTheTempDirectory(@TempDir Path served) throws Exception
  {
    // The fixed seed 7 gives the same 200000 bytes on every run.
    byte[] bytes = new byte[200000];
    new Random(7).nextBytes(bytes);
    Path source = Files.write(served.resolve("asset-update-test.bin"), bytes);
    Path target = Paths.get(System.getProperty("java.io.tmpdir"), "asset-update-test.bin");
    // The downloader writes into the shared temp directory under the source's file name, so a
    // leftover file is removed first, or the size check could pass early.
    Files.deleteIfExists(target);
    // A file URI lets the download run without a server.
    context.location = source.toUri().toString();

    CompletableFuture<Boolean> shown = offer("10.01.00");
    JDialog dialog = (JDialog)await(TITLE);
    press(dialog, Messages.get("prompts.RVAssetUpdateAvailable.1"));
    JDialog notice = (JDialog)await(NOTICE);
    assertTrue(text(notice).contains(Messages.get("prompts.RVAssetUpdateAvailable.4")));
    press(notice, "OK");
    assertTrue(shown.get(10, TimeUnit.SECONDS));
    // The download location is asked for before updatePrompted is recorded.
    assertEquals(List.of("location of pack", "prompted"), context.calls);
    assertFalse(dialog.isShowing());

    // The download runs on its own thread, so the test polls up to 200 times at 50 ms, ten seconds
    // in all, until the file reaches its full length.
    for(int i = 0; i < 200 && !(Files.exists(target) && Files.size(target) == bytes.length); i++)Thread.sleep(50);
    assertArrayEquals(bytes, Files.readAllBytes(target));
    Files.delete(target);
  }

  @Test
  void remindMeLaterOnlyHides() throws Exception
  {
    CompletableFuture<Boolean> shown = offer("10.01.00");
    JDialog dialog = (JDialog)await(TITLE);
    // Remind Me Later records only prompted and no skip.
    press(dialog, Messages.get("prompts.RVAssetUpdateAvailable.2"));
    assertTrue(shown.get(10, TimeUnit.SECONDS));
    assertEquals(List.of("prompted"), context.calls);
    assertFalse(dialog.isShowing());
  }
}
