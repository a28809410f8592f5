package dice;

import pelbevio.nano.ChatRoomExt;

/** One face of the chat-room dice as the guess dialog lists it, with whether this user picked it. */
public class DiceWrapper {
    private final ChatRoomExt.GameDiceGuess dice;
    private boolean selected;

    public DiceWrapper(ChatRoomExt.GameDiceGuess dice, boolean selected) {
        this.dice = dice;
        this.selected = selected;
    }

    public ChatRoomExt.GameDiceGuess getDice() {
        return dice;
    }

    public ChatRoomExt.GameDiceGuess getDiceGuess() {
        return dice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
