/*
 * Builds an e_2 from seven dependencies, each taken from its own Ig.a_2 field through get(). Each
 * get() call asks every provider again and passes the results, in a fixed order, to
 * newPerfComponent. newPerfComponent calls the e_2 constructor, so every get() returns a new e_2.
 * create is a static route to the constructor, and newPerfComponent can be called directly when
 * the dependencies are already at hand.
 */
package perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import ke.e_2;

import nc.j_2;

import ze.o_2;

public final class PerfComponentFactory implements Ig.a_2 {
    public final Ig.a_2<rd.f_2> extAppProvider;
    public final Ig.a_2<be.b_2<o_2>> configListenerHolderProvider;
    public final Ig.a_2<ce.g_2> tokenProvider;
    public final Ig.a_2<be.b_2<j_2>> keyScaleUtilCallbackHolderProvider;
    public final Ig.a_2<RemoteConfigManager> remoteConfigManagerProvider;
    public final Ig.a_2<me.a_2> configHolderProvider;
    public final Ig.a_2<SessionManager> sessionManagerProvider;

    public PerfComponentFactory(
            Ig.a_2<rd.f_2> extAppProvider,
            Ig.a_2<be.b_2<o_2>> configListenerHolderProvider,
            Ig.a_2<ce.g_2> tokenProvider,
            Ig.a_2<be.b_2<j_2>> keyScaleUtilCallbackHolderProvider,
            Ig.a_2<RemoteConfigManager> remoteConfigManagerProvider,
            Ig.a_2<me.a_2> configHolderProvider,
            Ig.a_2<SessionManager> sessionManagerProvider) {
        this.extAppProvider = extAppProvider;
        this.configListenerHolderProvider = configListenerHolderProvider;
        this.tokenProvider = tokenProvider;
        this.keyScaleUtilCallbackHolderProvider = keyScaleUtilCallbackHolderProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.configHolderProvider = configHolderProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Every call queries all seven providers again, in the listed order because Java evaluates
     * arguments left to right, and builds a new e_2.
     */
    @Override
    public e_2 get() {
        return newPerfComponent(
                extAppProvider.get(),
                configListenerHolderProvider.get(),
                tokenProvider.get(),
                keyScaleUtilCallbackHolderProvider.get(),
                remoteConfigManagerProvider.get(),
                configHolderProvider.get(),
                sessionManagerProvider.get());
    }

    /**
     * Gives the same result as the constructor; the providers are stored without checks and are
     * not queried until get is called.
     */
    public static PerfComponentFactory create(
            Ig.a_2<rd.f_2> extAppProvider,
            Ig.a_2<be.b_2<o_2>> configListenerHolderProvider,
            Ig.a_2<ce.g_2> tokenProvider,
            Ig.a_2<be.b_2<j_2>> keyScaleUtilCallbackHolderProvider,
            Ig.a_2<RemoteConfigManager> remoteConfigManagerProvider,
            Ig.a_2<me.a_2> configHolderProvider,
            Ig.a_2<SessionManager> sessionManagerProvider) {
        return new PerfComponentFactory(
                extAppProvider,
                configListenerHolderProvider,
                tokenProvider,
                keyScaleUtilCallbackHolderProvider,
                remoteConfigManagerProvider,
                configHolderProvider,
                sessionManagerProvider);
    }

    /**
     * Parameters reach e_2 by position, so their order must match its constructor. The two be.b_2
     * parameters differ only in their type arguments, which the compiler still checks.
     */
    public static e_2 newPerfComponent(
            rd.f_2 extApp,
            be.b_2<o_2> configListenerHolder,
            ce.g_2 tokenProvider,
            be.b_2<j_2> keyScaleUtilCallbackHolder,
            RemoteConfigManager remoteConfigManager,
            me.a_2 configHolder,
            SessionManager sessionManager) {
        return new e_2(
                extApp,
                configListenerHolder,
                tokenProvider,
                keyScaleUtilCallbackHolder,
                remoteConfigManager,
                configHolder,
                sessionManager);
    }
}
