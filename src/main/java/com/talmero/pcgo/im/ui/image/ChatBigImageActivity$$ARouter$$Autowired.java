/*
 * Copies the launch intent extras into ChatBigImageActivity's public fields so the activity can
 * read url, path, mode, size, ids and the save flag. The serialization service is looked up on
 * each call, though none of these plain extras uses it.
 */
package com.talmero.pcgo.im.ui.image;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ChatBigImageActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @java.lang.Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChatBigImageActivity substitute = (ChatBigImageActivity) target;
        // String extras become null when absent.
        substitute.url = substitute.getIntent().getStringExtra("url");
        substitute.localPath = substitute.getIntent().getStringExtra("path");
        // Primitive extras fall back to the field's current value, so a missing "isShowSave"
        // leaves showSaveButton true and a missing "model" leaves 0.
        substitute.model = substitute.getIntent().getIntExtra("model", substitute.model);
        substitute.imageSize = substitute.getIntent().getLongExtra("imageSize", substitute.imageSize);
        substitute.thumbUuid = substitute.getIntent().getStringExtra("thumbUuid");
        substitute.originalId = substitute.getIntent().getStringExtra("originalId");
        substitute.showSaveButton = substitute.getIntent().getBooleanExtra("isShowSave", substitute.showSaveButton);
    }
}
