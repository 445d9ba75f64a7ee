package core;

/**
 * The calling application's record of what became of an asset update offer.
 */
public interface AssetStatus
{
  /**
   * Called after every shown offer, and preceded by updateSkipped on Skip, according to the tests.
   */
  void updatePrompted();

  void updateSkipped();

  void noUpdateNeeded();
}
