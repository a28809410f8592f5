package app.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

import listener2.Listener;
import navigation.Router;
import provider.RouteProvider;
import route.BaseRoute;

/**
 * Describes one navigation. Every setter returns this, so calls can be chained before navigate.
 */
public final class RoutePostcard extends BaseRoute {
  public Uri uri;
  public Object tag;
  public Bundle bundle; // Data to transform
  /**
   * -1 has all bits set, so addFlags on the default leaves it at -1. setFlags replaces the value
   * outright.
   */
  public int flags = -1; // Flags of route
  public int timeout = 300; // Navigation timeout
  public RouteProvider provider;
  public boolean greenChannel;
  public boolean isSkipInterceptors = false;
  public int enterAnim = -1;
  public int exitAnim = -1;
  public String path;

  public Bundle optionsCompat; // The transition animation of activity

  public RoutePostcard(String path, String group) {
    // Same as passing a null uri and a null bundle, so bundle starts as a new empty Bundle.
    this(path, group, null, null);
  }

  public RoutePostcard(String path, String group, Uri uri, Bundle bundle) {
    setPath(path);
    this.path = path;
    setGroup(group);
    setUri(uri);
    // bundle is never null after construction, and setBundle ignores null, so the put methods
    // below use it directly.
    this.bundle = (null == bundle ? new Bundle() : bundle);
  }

  /**
   * Set special flags controlling how this Intent should be handled. <p> See the Intent#FLAG_ACTIVITY_* constants for the set of available flags.
   *
   * @param flags
   */
  public RoutePostcard setFlags(int flags) {
    this.flags = flags;
    return this;
  }

  /**
   * Add special flags controlling how this Intent should be handled. <p> See the Intent#FLAG_ACTIVITY_* constants for the set of available flags.
   *
   * @param flags
   */
  public RoutePostcard addFlags(int flags) {
    // ORs into the current value. For example, setFlags(0x10) then addFlags(0x20) gives 0x30.
    this.flags |= flags;
    return this;
  }

  /**
   * Set tag，prepare for some case If you need
   *
   * @param tag
   */
  public RoutePostcard setTag(Object tag) {
    this.tag = tag;
    return this;
  }

  /**
   * Set Uri jump
   *
   * @param uri
   */
  public RoutePostcard setUri(Uri uri) {
    this.uri = uri;
    return this;
  }

  /**
   * Replaces the current Bundle with the given one if it is not null.
   *
   * @param bundle a Bundle
   */
  public RoutePostcard setBundle(Bundle bundle) {
    // A null argument keeps the existing bundle rather than clearing it.
    if (null != bundle) {
      this.bundle = bundle;
    }
    return this;
  }

  /**
   * Inserts a String value into the mapping of this Bundle, replacing any existing value for the given key.
   *
   * @param key   a String, or null
   * @param value a String, or null
   * @return current
   */
  public RoutePostcard putString(@Nullable String key, @Nullable String value) {
    // A second put under the same key overwrites the earlier value, whatever its type. The same
    // holds for every put method below.
    this.bundle.putString(key, value);
    return this;
  }

  /**
   * Inserts an ArrayList of String values into the mapping of this Bundle, replacing any existing value for the given key.
   *
   * @param key   a String, or null
   * @param value an ArrayList of String objects, or null
   * @return current
   */
  public RoutePostcard putStringArrayList(@Nullable String key, @Nullable ArrayList<String> value) {
    this.bundle.putStringArrayList(key, value);
    return this;
  }

  /**
   * Inserts a byte value into the mapping of this Bundle, replacing any existing value for the given key.
   *
   * @param key   a String, or null
   * @param value a byte
   * @return current
   */
  public RoutePostcard putByte(@Nullable String key, byte value) {
    this.bundle.putByte(key, value);
    return this;
  }

  /**
   * Inserts a short value into the mapping of this Bundle, replacing any existing value for the given key.
   *
   * @param key   a String, or null
   * @param value a short
   * @return current
   */
  public RoutePostcard putShort(@Nullable String key, short value) {
    this.bundle.putShort(key, value);
    return this;
  }

  /**
   * Inserts an int value into the mapping of this Bundle, replacing any existing value for the given key.
   *
   * @param key   a String, or null
   * @param value an int
   * @return current
   */
  public RoutePostcard putInt(@Nullable String key, int value) {
    this.bundle.putInt(key, value);
    return this;
  }

  /**
   * Inserts a IntegerArrayList value into the mapping of the underlying Bundle, replacing any existing value for the given key. Either key or value may be null.
   *
   * @param key   The key, or null.
   * @param value An ArrayList of Integer objects, or null
   */
  public RoutePostcard putIntegerArrayList(@Nullable String key, @Nullable ArrayList<Integer> value) {
    this.bundle.putIntegerArrayList(key, value);
    return this;
  }

  /**
   * Inserts a long value into the mapping of this Bundle, replacing any existing value for the given key.
   *
   * @param key   a String, or null
   * @param value a long
   * @return current
   */
  public RoutePostcard putLong(@Nullable String key, long value) {
    this.bundle.putLong(key, value);
    return this;
  }

  /**
   * Inserts a double value into the mapping of this Bundle, replacing any existing value for the given key.
   *
   * @param key   a String, or null
   * @param value a double
   * @return current
   */
  public RoutePostcard putDouble(@Nullable String key, double value) {
    this.bundle.putDouble(key, value);
    return this;
  }

  /**
   * Inserts a float value into the mapping of this Bundle, replacing any existing value for the given key.
   *
   * @param key   a String, or null
   * @param value a float
   * @return current
   */
  public RoutePostcard putFloat(@Nullable String key, float value) {
    this.bundle.putFloat(key, value);
    return this;
  }

  /**
   * Inserts a boolean value into the mapping of this Bundle, replacing any existing value for the given key.
   *
   * @param key   a String, or null
   * @param value a boolean
   * @return current
   */
  public RoutePostcard putBoolean(@Nullable String key, boolean value) {
    bundle.putBoolean(key, value);
    return this;
  }

  /**
   * Inserts a byte array value into the mapping of the underlying Bundle, replacing any existing value for the given key.
   *
   * @param key   a String, or null
   * @param value a byte array object, or null
   * @return current
   */
  public RoutePostcard putByteArray(@Nullable String key, @Nullable byte[] value) {
    this.bundle.putByteArray(key, value);
    return this;
  }

  /**
   * Inserts a Serializable value into the mapping of this Bundle, replacing any existing value for the given key. Either key or value may be null.
   *
   * @param key   a String, or null
   * @param value a Serializable object, or null
   * @return current
   */
  public RoutePostcard putSerializable(@Nullable String key, @Nullable Serializable value) {
    this.bundle.putSerializable(key, value);
    return this;
  }

  /**
   * Inserts a {@link Parcelable} value into the mapping of this Bundle, replacing any existing value for the given key. Either key or value may be null.
   *
   * @param key   a String, or null
   * @param value a Parcelable object, or null
   * @return current
   */
  public RoutePostcard putParcelable(@Nullable String key, @Nullable Parcelable value) {
    this.bundle.putParcelable(key, value);
    return this;
  }

  /**
   * Set normal transition anim
   *
   * @param enterAnim enterAnim
   * @param exitAnim  exitAnim
   */
  public RoutePostcard setAnimations(int enterAnim, int exitAnim) {
    this.enterAnim = enterAnim;
    this.exitAnim = exitAnim;
    return this;
  }

  /**
   * Skip all interceptors
   */
  public RoutePostcard setSkipInterceptors() {
    // No method here sets it back to false. Only a direct write to the public field can.
    this.isSkipInterceptors = true;
    return this;
  }

  public boolean isSkipInterceptors() {
    return isSkipInterceptors;
  }

  /**
   * Set green channel
   */
  public RoutePostcard setGreenChannel() {
    // This is one-way as well. No method here clears greenChannel.
    this.greenChannel = true;
    return this;
  }

  public boolean isGreenChannel() {
    return greenChannel;
  }

  /**
   * Navigation to the route with path in postcard.
   */
  public Object navigate() {
    // Passes a null context and a null listener down to Router.
    return navigate(null);
  }

  /**
   * Navigation to the route with path in postcard.
   *
   * @param context Activity and so on.
   */
  public Object navigate(Context context) {
    return navigate(context, null);
  }

  /**
   * Navigation to the route with path in postcard.
   *
   * @param context and so on.
   */
  public Object navigate(Context context, Listener listener) {
    // requestCode -1 marks a plain navigation. navigateForResult passes the caller's code instead.
    return Router.getInstance().navigate(context, this, -1, listener);
  }

  /**
   * @param activity      Activity is need
   * @param requestCode   startActivityForResult's param
   */
  public void navigateForResult(Activity activity, int requestCode) {
    navigateForResult(activity, requestCode, null);
  }

  /**
   * @param activity      Activity is need
   * @param requestCode   startActivityForResult's param
   */
  public void navigateForResult(Activity activity, int requestCode, Listener callback) {
    Router.getInstance().navigate(activity, this, requestCode, callback);
  }

  public Bundle getBundle() {
    return bundle;
  }

  public int getFlags() {
    return flags;
  }

  public Uri getUri() {
    return uri;
  }

  public Object getTag() {
    return tag;
  }

  public int getTimeout() {
    return timeout;
  }

  public Bundle getOptionsCompat() {
    return optionsCompat;
  }

  public int getEnterAnim() {
    return enterAnim;
  }

  public int getExitAnim() {
    return exitAnim;
  }

  public RouteProvider getProvider() {
    return provider;
  }

  public RoutePostcard setProvider(RouteProvider provider) {
    this.provider = provider;
    return this;
  }

  public String getPath() {
    return path;
  }

  @Override
  public String toString() {
    // Appends super.toString() on a new line after the closing brace.
    return "Postcard{" + "uri=" + uri +
        ", tag=" + tag +
        ", mBundle=" + bundle +
        ", flags=" + flags +
        ", timeout=" + timeout +
        ", provider=" + provider +
        ", greenChannel=" + greenChannel +
        ", optionsCompat=" + optionsCompat +
        ", enterAnim=" + enterAnim +
        ", exitAnim=" + exitAnim +
        '}' + "\n" + super.toString();
  }
}
