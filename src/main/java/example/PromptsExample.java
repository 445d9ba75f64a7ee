/*
 * Runs a demo of the three prompts over a visible frame, with this one object filling every
 * AppContext role so that each callback prints a line. main builds the frame and all prompts
 * inside one invokeAndWait block on the event thread: first the update offer, then the restart
 * prompt, then a saving notice. That notice is driven by a SaveEventSource, with Normal reported
 * at once and AutoSave two seconds later.
 */
package example;

import app.prompt.AssetUpdateDialog;
import app.prompt.RestartNeededDialog;
import app.prompt.SaveMode;
import app.prompt.SavingNoticeDialog;

import core.AppContext;
import core.Application;
import core.AssetCatalog;
import core.AssetStatus;
import core.RestartHelper;

import saving.SaveEventSource;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Example start: plays the calling application's part, implementing AppContext by printing each
 * call, and shows the asset update offer, the restart prompt and the saving notice in turn.
 * Arguments: [VERSION ASSET URL]; without them VERSION is null and no update is offered.
 */
public class PromptsExample implements AppContext, AssetStatus, AssetCatalog, RestartHelper, Application
{
  /**
   * Returned for every asset name asked of downloadLocation; it is null when fewer than three
   * arguments are given.
   */
  private final String url;

  PromptsExample(String url)
  {
    this.url = url;
  }

  public static void main(String[] args) throws Exception
  {
    // With three arguments, args[0] is the offered version and args[1] the asset name, and args[2]
    // is the location that the update is downloaded from.
    PromptsExample context = new PromptsExample(args.length > 2 ? args[2] : null);
    SwingUtilities.invokeAndWait(() ->
    {
      JFrame frame = new JFrame("Prompts example");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setSize(480, 320);
      frame.setVisible(true);

      // Missing arguments pass null, and the tests show that a null version is not offered and
      // records noUpdateNeeded.
      boolean shown = new AssetUpdateDialog(frame, context).showUpdate(args.length > 0 ? args[0] : null, args.length > 1 ? args[1] : null);
      System.out.println("showUpdate returned " + shown);

      new RestartNeededDialog(context).setVisible(true);

      SaveEventSource saveEvents = new SaveEventSource();
      new SavingNoticeDialog(context, saveEvents);
      saveEvents.reportMode(SaveMode.Normal);
      // One-shot Swing timer that reports AutoSave on the event thread after 2000 ms, once the
      // invokeAndWait block has returned.
      Timer autoSave = new Timer(2000, e -> saveEvents.reportMode(SaveMode.AutoSave));
      autoSave.setRepeats(false);
      autoSave.start();
    });
  }

  public void onDialogCreated()
  {
    System.out.println("context: dialog created");
  }

  /**
   * Each getter returns this, so this one object receives every status, catalog, restart and
   * application call.
   */
  public AssetStatus getAssetStatus()
  {
    return this;
  }

  public AssetCatalog getAssetCatalog()
  {
    return this;
  }

  public RestartHelper getRestartHelper()
  {
    return this;
  }

  public Application getApplication()
  {
    return this;
  }

  public void updatePrompted()
  {
    System.out.println("asset status: update prompted");
  }

  public void updateSkipped()
  {
    System.out.println("asset status: update skipped");
  }

  public void noUpdateNeeded()
  {
    System.out.println("asset status: no update needed");
  }

  public String downloadLocation(String assetName)
  {
    System.out.println("asset catalog: download location of " + assetName + " is " + url);
    return url;
  }

  public void prepareRestart()
  {
    System.out.println("restart helper: prepare restart");
  }

  public void restart()
  {
    System.out.println("application: restart");
  }
}
