/*
 * Holds the standard and custom emoji controllers and returns them through the CustomEmojiService
 * getters. Both fields are null until onStart assigns them, so a getter called before the service
 * starts returns null.
 */
package com.talmero.pcgo.im.service;

import im.emoji.store.EmojiProviderImpl;
import im.emoji.store.ImCustomEmojiCtrl;

import app.im4.CustomEmojiCtrl;
import app.im4.CustomEmojiService;
import app.im4.EmojiTextHelper;

import com.dalvenix.core.service.ServiceBase;
import com.dalvenix.core.service.ServiceParam;

import org.jetbrains.annotations.NotNull;

public class EmojiService extends ServiceBase implements CustomEmojiService {

    private ImCustomEmojiCtrl mCustomEmojiCtrl;
    private EmojiProviderImpl mStandardEmojiCtrl;

    @NotNull
    @Override
    public CustomEmojiCtrl getCustomEmojiCtrl() {
        return mCustomEmojiCtrl;
    }

    @NotNull
    @Override
    public EmojiTextHelper getStandardEmojiCtrl() {
        return mStandardEmojiCtrl;
    }

    @Override
    public void onStart(ServiceParam... serviceParams) {
        super.onStart(serviceParams);

        // Each start builds a fresh pair of controllers. The standard one then has its cache
        // cleared, and the custom one has release called on it, before any getter hands them out.
        mStandardEmojiCtrl = new EmojiProviderImpl();
        mCustomEmojiCtrl = new ImCustomEmojiCtrl();
        mStandardEmojiCtrl.clearCache();
        mCustomEmojiCtrl.release();
    }
}
