/*
 * Declares lookup of the game manager and of sessions: the current one, by type, live, owner or
 * queue, and switching the current session by type.
 */
package game.session;

public interface GameService {
    GameManager getGameMgr();

    GameSession getGameSession();

    GameSession getGameSessionByType(int type);

    GameSession getLiveGameSession();

    GameSession getOwnerGameSession();

    QueueSession getQueueSession();

    void switchGameSession(int type);

    /** The game feed reporter (held by the report service), as pay-failure feedback reads it. */
    default app.report.GameFeedReport getGameFeedReport() {
        return com.dalvenix.core.service.ServiceManager.getService(app.report.ReportHub.class).getGameFeedReport();
    }
}
