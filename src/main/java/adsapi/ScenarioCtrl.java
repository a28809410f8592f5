package adsapi;

/**
 * The ad scenario ids the server configured (a scenario tags where in the app an ad is shown).
 */
public interface ScenarioCtrl {
    /** Scenario id of the rewarded ad. */
    String scenarioId();

    default String getScenarioId() {
        return scenarioId();
    }
}
