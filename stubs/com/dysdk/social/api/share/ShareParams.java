/*
 * Stand-in for the social SDK's share parameters (com.dysdk.social.api.share, not published): the
 * values ShareBuilder collects.
 */
package com.dysdk.social.api.share;

import android.graphics.Bitmap;

import app.link.UriHolder;
import app.link.ValueHolder;

public class ShareParams {
    public int mode;
    public ValueHolder content;
    public String title;
    public Bitmap thumbnail;
    public String description;
    public UriHolder media;
}
