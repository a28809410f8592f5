/*
 * A RecyclerView adapter that renders a list of assistant message beans held in the base adapter's
 * dataList. getItemViewType maps each bean to a view type: msgType 2 becomes 99, and any other
 * msgType uses the bean's system message type. onCreateItemViewHolder turns that type into one of
 * four holders, and onBindViewHolder sends the bean to the matching holder's bind method. Every
 * clickable view reports to the optional listener with the holder's current adapter position.
 */
package com.talmero.pcgo.im.ui.msgcenter.assistant;

import app.util2.ResourceUtil;
import app.util2.TimeFormatter;

import display.DensityUtil;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter;
import com.talmero.pcgo.common.ui.widget.RoundedRectangleImageView;
import com.talmero.pcgo.common.ui.widget.avator.SimpleComposeAvatarView;
import com.talmero.pcgo.im.R;
import com.talmero.pcgo.im.api.bean.ImChikiiAssistantMsgBean;
import com.talmero.pcgo.im.databinding.ImListSysItemBinding;
import com.talmero.pcgo.im.ui.msgGroup.emojicon.EmojiconTextView;
import com.dalvenix.core.app.BaseApp;

public class ImChikiiAssistantAdapter extends BaseRecyclerAdapter<ImChikiiAssistantMsgBean, RecyclerView.ViewHolder> {

    /**
     * This may be null, so every click handler checks it before use. Handlers read the field when
     * the click happens, so a listener set after binding still receives clicks on views that are
     * already bound.
     */
    public OnMessageActionListener listener;

    public ImChikiiAssistantAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {

        // A null bean falls back to whatever the base adapter returns for this position. That type
        // then reaches the system-message holder unless it equals 99, 1 or 3.
        ImChikiiAssistantMsgBean msgBean = dataList.get(position);
        if (msgBean != null) {
            if (msgBean.getMsgType() == 2) {
                return 99;
            } else {
                // The system type is passed through unchanged. A value of 1 or 3 picks a card
                // holder, and any other value, 2 included, ends in the system-message holder.
                return msgBean.getSystemMessageType();
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the item view itself. The type
        // checks must stay in step with the numbers returned by getItemViewType.
        if (viewType == 99) {
            View view = inflater.inflate(R.layout.T0, parent, false);
            return new UserMessageViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.K0, parent, false);
            return new ImageCardViewHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.J0, parent, false);
            return new LinkCardViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.I0, parent, false);
            return new SystemMessageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // msgBean can be null. Each bind method then returns at once, and a recycled holder keeps
        // the content from its previous item.
        final ImChikiiAssistantMsgBean msgBean = dataList.get(position);
        if (holder instanceof SystemMessageViewHolder) {
            // The view type is worked out again from the bean at bind time. System type 2 renders
            // its content as HTML, and all other system types render it as plain text.
            if (getItemViewType(position) == 2) {
                ((SystemMessageViewHolder) holder).bindHtml(msgBean);
            } else {
                ((SystemMessageViewHolder) holder).bind(msgBean);
            }
        } else if (holder instanceof ImageCardViewHolder) {
            ((ImageCardViewHolder) holder).bind(msgBean);
        } else if (holder instanceof UserMessageViewHolder) {
            ((UserMessageViewHolder) holder).bind(msgBean);
        } else if (holder instanceof LinkCardViewHolder) {
            ((LinkCardViewHolder) holder).bind(msgBean);
        }
    }

    /**
     * Recomputed on each call from the application context. For example, a 1080 px wide screen at
     * density 3 gives 1080 − 40×3 = 960 px.
     */
    public final int computeImageWidth() {
        return DensityUtil.getScreenWidth(BaseApp.getContext()) - DensityUtil.dp2px(BaseApp.getContext(), 40.0F);
    }

    public void setListener(OnMessageActionListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick comes from card and text taps. onImageClick is called only from the image in a
     * user message row.
     */
    public interface OnMessageActionListener {
        void onItemClick(int position);

        void onImageClick(int position, String url);
    }


    public class ImageCardViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public CardView cardView;
        public ImageView imageView;
        public TextView contentView;

        public ImageCardViewHolder(View view) {
            super(view);

            timeView = view.findViewById(R.id.N1);
            cardView = view.findViewById(R.id.Q);
            imageView = view.findViewById(R.id.s1);
            contentView = view.findViewById(R.id.T3);
        }

        public void bind(ImChikiiAssistantMsgBean msgBean) {
            if (msgBean == null) {
                return;
            }
            String timeStr = TimeFormatter.formatTime(msgBean.getCreateDate());
            timeView.setText(timeStr);
            contentView.setText(msgBean.getContent());
            // The width is fixed and the height is WRAP_CONTENT, so adjustViewBounds lets the
            // height follow the image's aspect ratio.
            imageView.setAdjustViewBounds(true);

            int width = computeImageWidth();

            // The layout params are replaced only when they are missing or the width differs, so a
            // rebind with the same width does not trigger a new layout. The new params carry no
            // RelativeLayout rules.
            if (imageView.getLayoutParams() == null || imageView.getLayoutParams().width != width) {
                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layout);
            }

            ImageLoader.loadSimple(BaseApp.getContext(), msgBean.getImageUrl(), imageView);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the click happens, not when binding, so it
                        // reflects later inserts or removals. It is RecyclerView.NO_POSITION (-1)
                        // if the item has already been removed.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }


    public class SystemMessageViewHolder extends RecyclerView.ViewHolder {

        public ImListSysItemBinding binding;


        public SystemMessageViewHolder(View view) {
            super(view);
            binding = ImListSysItemBinding.bind(view);
        }

        /**
         * Plain system message: the formatted time and the content go into the bound views, and
         * the sender label and icon are always set to the default string and drawable.
         */
        public void bind(ImChikiiAssistantMsgBean msgBean) {
            if (msgBean == null) {
                return;
            }
            binding.b.setText(TimeFormatter.formatTime(msgBean.getCreateDate()));
            String message = msgBean.getContent();
            String url = msgBean.getRouteUrl();
            String linkText;
            // An empty link text from the bean falls back to a string resource.
            if (TextUtils.isEmpty(msgBean.getLinkContent())) {
                linkText = ResourceUtil.getString(R.string.m0);
            } else {
                linkText = msgBean.getLinkContent();
            }
            // The link text is appended and coloured only when a route URL exists; otherwise just
            // the message is shown, without the link text. For example, message "Hi" with link
            // text "Go" gives "HiGo", and the span covers indices 2 to 4.
            if (!TextUtils.isEmpty(url)) {
                SpannableString spannableStr = new SpannableString(message + linkText);
                spannableStr.setSpan(
                        new ForegroundColorSpan(ImChikiiAssistantAdapter.this.context.getResources()
                                .getColor(com.talmero.pcgo.modules_api.R.color.I)),
                        (message + linkText).length() - linkText.length(), (message + linkText).length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.d.setText(spannableStr);
            } else {
                binding.d.setText(message);
            }

            // The click handler is set on every bind, whether or not a route URL exists.
            binding.d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
            binding.e.setText(ResourceUtil.getString(com.talmero.pcgo.modules_api.R.string.f));
            binding.c.setImageResource(R.drawable.n3);
        }

        /**
         * HTML variant: the content is parsed with Html.fromHtml. When the bean has a sender name,
         * that name and the sender's avatar are shown, with the same drawable passed as both
         * placeholders. Otherwise the same default label and icon as in bind are used.
         */
        public void bindHtml(ImChikiiAssistantMsgBean msgBean) {
            if (msgBean == null) {
                return;
            }
            binding.b.setText(TimeFormatter.formatTime(msgBean.getCreateDate()));
            boolean isHasCreator = !TextUtils.isEmpty(msgBean.getSenderName());
            binding.d.setText(Html.fromHtml(msgBean.getContent()));
            binding.d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
            if (isHasCreator) {
                binding.e.setText(msgBean.getSenderName());
                ImageLoader.loadWithPlaceholders(ImChikiiAssistantAdapter.this.context,
                        msgBean.getSenderAvator(), binding.c,
                        com.talmero.pcgo.common.R.drawable.b, com.talmero.pcgo.common.R.drawable.b);
            } else {
                binding.e.setText(ResourceUtil.getString(com.talmero.pcgo.modules_api.R.string.f));
                binding.c.setImageResource(R.drawable.n3);
            }
        }
    }


    public class UserMessageViewHolder extends RecyclerView.ViewHolder {

        public SimpleComposeAvatarView avatarView;
        public TextView timeView;
        public EmojiconTextView contentView;
        public ImageView imageView;
        public ImageView statusView;


        public UserMessageViewHolder(@NonNull View view) {
            super(view);

            avatarView = view.findViewById(R.id.Z0);
            timeView = view.findViewById(R.id.d4);
            contentView = view.findViewById(R.id.O3);
            imageView = view.findViewById(R.id.C);
            statusView = view.findViewById(R.id.X0);
        }

        /**
         * A remote image URL takes precedence over a local image path. If either is present, the
         * image is shown and the text is hidden; otherwise only the text content is shown.
         */
        public void bind(ImChikiiAssistantMsgBean msgBean) {
            if (msgBean == null) {
                return;
            }

            String timeStr = TimeFormatter.formatTime(msgBean.getCreateDate());
            timeView.setText(timeStr);
            avatarView.setData(msgBean.getSenderAvator());

            if (!TextUtils.isEmpty(msgBean.getImageUrl()) || !TextUtils.isEmpty(msgBean.getImgPath())) {
                imageView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(msgBean.getImageUrl())) {
                    ImageLoader.loadSimple(BaseApp.getContext(), msgBean.getImageUrl(), imageView);
                } else {
                    ImageLoader.loadLocal(BaseApp.getContext(), msgBean.getImgPath(), imageView);
                }
            } else {
                imageView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(msgBean.getContent());
            }

            // The status view is shown only when sendStatus is exactly 1. Every other value hides
            // it.
            int visibility = msgBean.getSendStatus() == 1 ? View.VISIBLE : View.GONE;
            statusView.setVisibility(visibility);
            // The callback always passes getImageUrl, so an image loaded from a local path reports
            // an empty or null URL.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(getAdapterPosition(), msgBean.getImageUrl());
                    }
                }
            });
        }
    }


    public class LinkCardViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout containerView;
        public TextView timeView;
        public RoundedRectangleImageView iconView;
        public TextView actionView;
        public RoundedRectangleImageView imageView;
        public TextView contentView;

        public LinkCardViewHolder(@NonNull View view) {
            super(view);

            containerView = view.findViewById(R.id.u2);
            timeView = view.findViewById(R.id.N1);
            iconView = view.findViewById(R.id.C4);
            actionView = view.findViewById(R.id.e4);
            imageView = view.findViewById(R.id.s1);
            contentView = view.findViewById(R.id.T3);
        }

        public void bind(ImChikiiAssistantMsgBean msgBean) {
            if (msgBean == null) {
                return;
            }

            String timeStr = TimeFormatter.formatTime(msgBean.getCreateDate());
            timeView.setText(timeStr);


            String desc = msgBean.getContent();
            String title = msgBean.getMessageTitle();
            // A missing title becomes "" so that title.length() below is safe. The text then
            // starts with the space that is appended before desc.
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            SpannableStringBuilder spnnableStr = new SpannableStringBuilder(title);
            // The span covers only the title. For example, title "New" gives a span from 0 to 3;
            // after " sale" is appended, the text reads "New sale" and the exclusive end keeps the
            // appended part uncoloured.
            spnnableStr.setSpan(
                    new ForegroundColorSpan(ImChikiiAssistantAdapter.this.context.getResources()
                            .getColor(com.talmero.pcgo.modules_api.R.color.I)),
                    0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spnnableStr.append(" " + desc);
            contentView.setText(spnnableStr);

            // The action label and icon are always the default string and drawable, whatever the
            // bean contains.
            actionView.setText(ResourceUtil.getString(com.talmero.pcgo.modules_api.R.string.f));
            iconView.setImageResource(R.drawable.n3);

            ImageLoader.loadSimple(BaseApp.getContext(), msgBean.getImageUrl(), imageView);

            // The whole container is the tap target, and it reports the position through
            // onItemClick.
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
