package core;

/**
 * The calling application's list of assets and where their updates are served.
 */
public interface AssetCatalog
{
  /**
   * The URL of the named asset's update.
   */
  String downloadLocation(String assetName);
}
