/*
 * Checks that one SavingNoticeDialog follows each save mode that a SaveEventSource reports. Normal
 * shows a non-modal notice with one title and text, and AutoSave switches the same dialog to
 * another title and text. Creation and reports run inside invokeAndWait, which keeps the Swing
 * work on the event thread.
 */
package app.prompt;

import static app.prompt.Recorder.await;
import static app.prompt.Recorder.text;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import core.Messages;

import java.awt.Dialog;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import saving.SaveEventSource;

class SavingNoticeDialogTest
{
  @Test
  void noticeFollowsTheReportedSaveMode() throws Exception
  {
    SaveEventSource saveEvents = new SaveEventSource();
    SwingUtilities.invokeAndWait(() ->
    {
      new SavingNoticeDialog(new Recorder(), saveEvents);
      saveEvents.reportMode(SaveMode.Normal);
    });
    Dialog notice = await(Messages.get("prompts.SavingNotice.1"));
    assertFalse(notice.isModal());
    assertTrue(text(notice).contains(Messages.get("prompts.SavingNotice.2")));

    SwingUtilities.invokeAndWait(() -> saveEvents.reportMode(SaveMode.AutoSave));
    // assertSame shows that the dialog is reused and not replaced.
    assertSame(notice, await(Messages.get("prompts.SavingNotice.3")));
    assertTrue(text(notice).contains(Messages.get("prompts.SavingNotice.4")));
    assertFalse(text(notice).contains(Messages.get("prompts.SavingNotice.2")));
    // Disposed so that the window does not linger into the title searches of other tests.
    SwingUtilities.invokeAndWait(notice::dispose);
  }
}
