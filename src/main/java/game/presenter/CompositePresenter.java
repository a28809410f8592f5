/*
 * Forwards each presenter lifecycle callback to a list of child presenters after running the base
 * class version, so one presenter object can drive several. The constructor resolves the game
 * service through the service manager and caches its game manager and session in public fields
 * that subclasses read. Children receive only the callbacks made after they are added, so a child
 * added after attachView never gets the view from this object.
 */
package game.presenter;

import com.dalvenix.core.service.ServiceManager;

import game.session.GameManager;
import game.session.GameService;
import game.session.GameSession;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;

public class CompositePresenter<UIInterface> extends BasePresenter<UIInterface>
{
    /**
     * Callbacks reach children in insertion order. addChild skips a presenter that is already
     * present by equals, so adding one twice does not double its callbacks.
     */
    public List<BasePresenter> children = new ArrayList();
    public GameManager gameMgr;
    public GameSession gameSession;
    public GameService gameService;
    @Override
    public void attachView(UIInterface uiInterface)
    {
        super.attachView(uiInterface);
        for (BasePresenter basePresenter : this.children)
            basePresenter.attachView(uiInterface);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        for (BasePresenter basePresenter : this.children)
            basePresenter.onCreate();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        for (BasePresenter basePresenter : this.children)
            basePresenter.onStart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        for (BasePresenter basePresenter : this.children)
            basePresenter.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        for (BasePresenter basePresenter : this.children)
            basePresenter.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Children are destroyed and then cleared, so a second onDestroy finds an empty list and
        // destroys nothing twice.
        if (this.children != null)
        {
            for (BasePresenter basePresenter : this.children)
                basePresenter.onDestroy();
            this.children.clear();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        for (BasePresenter basePresenter : this.children)
            basePresenter.onStop();
    }

    @Override
    public void onHide()
    {
        super.onHide();
        for (BasePresenter basePresenter : this.children)
            basePresenter.onHide();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        for (BasePresenter basePresenter : this.children)
            basePresenter.onDetach();
    }

    public void addChild(BasePresenter basePresenter)
    {
        if (!this.children.contains(basePresenter))
            this.children.add(basePresenter);
    }

    public CompositePresenter() {
        // Runs for every subclass instance, so the game service must be registered before any
        // presenter here is constructed.
        this.gameService = ServiceManager.getService(GameService.class);
        this.gameMgr = this.gameService.getGameMgr();
        this.gameSession = this.gameService.getGameSession();
    }

    public GameManager getGameMgr()
    {
        return this.gameMgr;
    }
}
