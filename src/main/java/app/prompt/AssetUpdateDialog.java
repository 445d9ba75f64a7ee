/*
 * Asks the user whether to fetch a newer version of a named asset, records the decision on the
 * application's asset status, and starts a download when the user accepts. The AppContext
 * constructor builds and sizes the scaled UI. showUpdate then filters the offered version, fills
 * in the message and shows the modal dialog, blocking until it is hidden. skipUpdate and
 * downloadUpdate are package-private, so classes in app.prompt can call them. They read the shared
 * controller, owner and assetName fields, so showUpdate must set assetName before downloadUpdate
 * can use it.
 */
package app.prompt;

import dialogs.MessageDialogs;

import platform.PlatformCheck;

import widgets.ActionButton;
import widgets.WrappedTextArea;

import download.UpdateDownloader;

import core.AppContext;
import core.Messages;
import core.UiHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class AssetUpdateDialog extends JDialog
{
  /**
   * Parent for the follow-up message dialogs and the downloader; only the AppContext constructor
   * sets it.
   */
  private Frame owner;
  private AppContext controller;
  /**
   * Set by showUpdate once a version passes its checks, and read by downloadUpdate to look up the
   * download location.
   */
  private String assetName;
  private final JPanel mainPanel = new JPanel();
  private final WrappedTextArea messageArea = new WrappedTextArea();
  private final ActionButton updateButton = new ActionButton();
  private final JPanel okWrapper = new JPanel();
  private final JPanel buttonBar = new JPanel();
  private final BorderLayout buttonBarLayout = new BorderLayout();
  private final JPanel messagePanel = new JPanel();
  private final BorderLayout messagePanelLayout = new BorderLayout();
  private final Border contentBorder = BorderFactory.createEmptyBorder(5,5,5,5);
  private final Border emptyBorder = BorderFactory.createEmptyBorder();
  private final Border compoundBorder = BorderFactory.createCompoundBorder(emptyBorder, contentBorder);
  private final JButton skipButton = new JButton();
  private final JButton secondaryButton = new JButton();
  private final JPanel westPanel = new JPanel();
  /**
   * Multiplier for every pixel size and font size; it stays 1 unless the AppContext constructor
   * replaces it.
   */
  private float scale = 1f;

  
  /**
   * Sets only close behaviour, a fixed 429x280 size and position; it builds no UI and leaves
   * controller null, so showUpdate, skipUpdate and downloadUpdate need an instance from the
   * AppContext constructor.
   */
  public AssetUpdateDialog(Frame owner, String title, boolean modal)
  {
    super(owner, title, modal);
    try
    {
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      setSize(new Dimension(429, 280));
      UiHelper.placeWindow(this);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public AssetUpdateDialog()
  {
    this(null, "RVAssetUpdateAvailable", true);
  }
  
  public AssetUpdateDialog(Frame owner, AppContext controller)
  {
    super(owner, Messages.get("prompts.RVAssetUpdateAvailable.0"), true);
    this.controller = controller;
    this.owner = owner;
    // Base sizes below are multiplied by this; at a scale of 1.2 the window becomes 450x168
    // (375*1.2 and 140*1.2, rounded).
    this.scale = UiHelper.scaleFactor(2.5f);
    
    try
    {
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      buttonBar.setBackground(UiHelper.panelBackground());
      // The UI is built before sizing and placement so the window is laid out with its final
      // contents; any exception is only printed, which leaves a partly built dialog.
      buildUi();
      setSize(new Dimension(Math.round(375f*scale), Math.round(140f*scale)));
      controller.onDialogCreated();
      UiHelper.placeWindow(this);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  void buildUi()
  {
    if(PlatformCheck.needsAlwaysOnTop())setAlwaysOnTop(true);
    
    messageArea.setBorder(compoundBorder);
    messageArea.setBackground(UIManager.getColor("Label.background"));
    messageArea.setFont(new Font("Dialog", Font.PLAIN, Math.round(11f*scale)));
    messageArea.setDisabledTextColor(Color.lightGray);
    messageArea.setEditable(false);
    messageArea.setMargin(new Insets(5, 5, 5, 5));
    // showUpdate replaces this text before the dialog is shown.
    messageArea.setText("note here");
    messageArea.setLineWrap(true);
    messageArea.setWrapStyleWord(true);
    updateButton.setFont(new Font("Dialog", Font.PLAIN, Math.round(11f*scale)));
    updateButton.setPreferredSize(new Dimension(Math.round(100f*scale), Math.round(24f*scale)));
    updateButton.setFocusPainted(false);
    updateButton.setText(Messages.get("prompts.RVAssetUpdateAvailable.1"));
    updateButton.addActionListener(new AssetUpdateButtonListener(this));

    setResizable(false);

    buttonBar.setLayout(buttonBarLayout);
    buttonBar.setBorder(new EmptyBorder(5, 0, 0, 0));
    messagePanel.setLayout(messagePanelLayout);
    messagePanel.setBorder(BorderFactory.createLoweredBevelBorder());

    mainPanel.setLayout(new BorderLayout());
    mainPanel.add(messagePanel);
    mainPanel.add(buttonBar, BorderLayout.SOUTH);

    // okWrapper keeps JPanel's default FlowLayout, so the update and skip buttons sit side by side
    // on the right of the button bar, and the secondary button goes on the left in westPanel.
    okWrapper.add(updateButton);
    okWrapper.setOpaque(true);
    buttonBar.add(okWrapper, BorderLayout.EAST);
    okWrapper.add(skipButton);
    skipButton.addActionListener(new AssetSkipButtonListener(this));
    skipButton.setPreferredSize(new Dimension(Math.round(100f*scale), Math.round(24f*scale)));
    skipButton.setFont(new Font("Dialog", Font.PLAIN, Math.round(11f*scale)));
    skipButton.setFocusPainted(false);
    skipButton.setText("Skip");
    buttonBar.add(westPanel, BorderLayout.WEST);
    westPanel.setLayout(new FlowLayout());
    westPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
    westPanel.setOpaque(true);
    westPanel.add(secondaryButton);
    secondaryButton.setPreferredSize(new Dimension(Math.round(130f*scale), Math.round(24f*scale)));
    secondaryButton.addActionListener(new AssetSecondaryButtonListener(this));
    secondaryButton.setFocusPainted(false);
    secondaryButton.setFont(new Font("Dialog", Font.PLAIN, Math.round(11f*scale)));
    secondaryButton.setText(Messages.get("prompts.RVAssetUpdateAvailable.2"));
    messagePanel.add(messageArea, BorderLayout.CENTER);
    
    getContentPane().add(mainPanel, BorderLayout.CENTER);
  }
  
  /**
   * Shows a notice, marks the update as skipped on the asset status, then hides without disposing,
   * which releases a caller blocked in showUpdate's setVisible(true).
   */
  final void skipUpdate()
  {
    MessageDialogs.show(owner,Messages.get("prompts.RVAssetUpdateAvailable.3"));
    controller.getAssetStatus().updateSkipped();
    setVisible(false);
  }

  /**
   * Resolves the download location for the assetName stored by showUpdate and hands it to a new
   * UpdateDownloader before hiding the dialog.
   */
  final void downloadUpdate()
  {
    MessageDialogs.show(owner,Messages.get("prompts.RVAssetUpdateAvailable.4"));
    new UpdateDownloader(owner).start(controller.getAssetCatalog().downloadLocation(assetName));
    setVisible(false);
  }
  
  /**
   * Returns false without showing anything, and marks the status as needing no update, when the
   * version is null or not above the threshold; otherwise it shows the dialog and returns true.
   */
  public boolean showUpdate(String version, String assetName)
  {  
    if(version==null)
    {
      controller.getAssetStatus().noUpdateNeeded();
      return false;
    }
    // versions at or below this one are not offered
    if(version.compareTo("09.03.01")<=0)
    {
      controller.getAssetStatus().noUpdateNeeded();
      return false; 
    }
    this.assetName = assetName;
      
    messageArea.setText(Messages.get("prompts.RVAssetUpdateAvailable.5") + " " + Messages.get("prompts.RVAssetUpdateAvailable.6") + " " + version + Messages.get("prompts.RVAssetUpdateAvailable.7"));
    
    // Because the dialog is modal, this call blocks until it is hidden, so updatePrompted below
    // runs only after the dialog closes.
    setVisible(true);
    
    controller.getAssetStatus().updatePrompted();
    return true;
  }

  
}
