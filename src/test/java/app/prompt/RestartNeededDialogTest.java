/*
 * Checks both buttons of RestartNeededDialog with a Recorder context. OK must hide the dialog
 * before it prepares the restart and then restart it, while Cancel must call nothing. show builds
 * and shows the dialog on the event thread and completes with the dialog once setVisible(true)
 * returns.
 */
package app.prompt;

import static app.prompt.Recorder.await;
import static app.prompt.Recorder.onEventThread;
import static app.prompt.Recorder.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import core.Messages;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class RestartNeededDialogTest
{
  private static final String TITLE = Messages.get("prompts.RVAssetRestartNeeded.1");

  private CompletableFuture<RestartNeededDialog> show(Recorder context)
  {
    return onEventThread(() ->
    {
      RestartNeededDialog dialog = new RestartNeededDialog(context);
      dialog.setVisible(true);
      return dialog;
    });
  }

  @Test
  void okHidesThenPreparesThenRestarts() throws Exception
  {
    Recorder context = new Recorder()
    {
      @Override
      public void prepareRestart()
      {
        // Records whether the dialog with the restart title is still on screen when prepareRestart
        // runs, turning the order of calls into a string that can be checked.
        calls.add(Recorder.showing(TITLE) == null ? "prepare after hiding" : "prepare while shown");
      }
    };
    CompletableFuture<RestartNeededDialog> shown = show(context);
    press(await(TITLE), Messages.get("prompts.RVAssetRestartNeeded.6"));
    // The future yields the dialog itself, so its visibility can be checked after the press.
    assertFalse(shown.get(10, TimeUnit.SECONDS).isShowing());
    assertEquals(List.of("prepare after hiding", "restart"), context.calls);
  }

  @Test
  void cancelOnlyHides() throws Exception
  {
    Recorder context = new Recorder();
    CompletableFuture<RestartNeededDialog> shown = show(context);
    press(await(TITLE), Messages.get("prompts.RVAssetRestartNeeded.8"));
    assertFalse(shown.get(10, TimeUnit.SECONDS).isShowing());
    // An empty list proves that neither prepareRestart nor restart ran.
    assertEquals(List.of(), context.calls);
  }
}
