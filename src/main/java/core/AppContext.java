package core;

/**
 * What the calling application hands to the prompts; the application implements it.
 */
public interface AppContext
{
  void onDialogCreated();

  /**
   * Implementations may return themselves, as the example and the test recorder do.
   */
  AssetStatus getAssetStatus();

  AssetCatalog getAssetCatalog();

  RestartHelper getRestartHelper();

  Application getApplication();
}
