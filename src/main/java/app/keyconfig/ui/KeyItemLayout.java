/*
 * Vertical layout for one key: a description text above an outlined name text, between an upper
 * and a lower weighted spacer. bindModel applies the same KeyModel to both texts, and
 * setNameVisibility shows or hides the name together with both spacers.
 */
package app.keyconfig.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.talmero.pcgo.eltania.key.view.widget.ButtonTextView;

import pelbevio.nano.Gameconfig.KeyModel;
import pelbevio.nano.Gameconfig;

public class KeyItemLayout extends LinearLayout {
    public ButtonTextView nameText;
    public Space spaceBottom;
    public ButtonTextView descText;
    public Space spaceTop;

    public KeyItemLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public void bindModel(Gameconfig.KeyModel keyModel) {
        descText.applyKeyModel(keyModel);
        nameText.applyKeyModel(keyModel);
    }


    public final void initViews(Context context) {
        setOrientation(VERTICAL);

        // Width 0, height 0 and weight 12; with the bottom spacer's weight of 3, the two spacers
        // share the leftover height 12:3, which is 80% above and 20% below.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0,0,12);
        spaceTop = new Space(context);
        spaceTop.setLayoutParams(layoutParams1);
        addView(spaceTop);

        // The order of the addView calls fixes the top-to-bottom order: spacer, description, name,
        // spacer.
        descText = ButtonTextView.create(context);
        addView(descText);

        nameText = ButtonTextView.createOutlined(context);
        addView(nameText);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0,0,3);
        spaceBottom = new Space(context);
        spaceBottom.setLayoutParams(layoutParams2);
        addView(spaceBottom);
    }

    public void setDescText(String descText) {
        this.descText.setText(descText);
        // Text size is fitted after the new text is set, so the fit measures the new string.
        this.descText.autoFitTextSize();
    }

    public void setDescVisibility(int visible) {
        descText.setVisibility(visible);
    }

    public void setNameText(String text) {
        nameText.setText(text);
    }

    public void setNameVisibility(int visible) {
        nameText.setVisibility(visible);
        // The spacers follow the name's visibility, so hiding the name with View.GONE also removes
        // the padding around the texts.
        spaceTop.setVisibility(visible);
        spaceBottom.setVisibility(visible);
    }
}
