/*
 * Builds GameEntry objects from server protobuf nodes and copies node address messages. Each
 * builder starts from a fresh entry with the constructor's defaults and sets only the fields its
 * source carries, while fillFromCloudNode instead writes into an entry the caller passes and
 * returns it. createFromCommunity also derives one status and one tip from all of a community's
 * cloud games. The copy helpers build new SvrAddr and NodeInfo messages field by field, with a
 * fresh array holding a copied element for each address.
 */
package app.game.entry;

import androidx.annotation.NonNull;

import pelbevio.nano.Common.CloudGameNode;
import pelbevio.nano.Common.GameSimpleNode;
import pelbevio.nano.Common.SvrAddr;
import pelbevio.nano.NodeExt.NodeInfo;
import pelbevio.nano.WebExt.CommunityGameInformation;
import pelbevio.nano.Common;
import pelbevio.nano.NodeExt;
import pelbevio.nano.WebExt;

public class GameEntryFactory {
    public static GameEntry create() {
        return new GameEntry();
    }

    public static GameEntry createWithGameId(long gameId) {
        GameEntry entry = create();
        entry.setGameId(gameId);
        return entry;
    }

    public static GameEntry fromCloudNode(Common.CloudGameNode node) {
        return fillFromCloudNode(create(), node);
    }

    /**
     * Overwrites only the eight cloud-node fields and leaves everything else on the entry as it
     * was; a null node throws NullPointerException.
     */
    public static GameEntry fillFromCloudNode(GameEntry gameEntry, Common.CloudGameNode node) {
        gameEntry.setGameId(node.cloudGameId);
        gameEntry.setGameName(node.cloudGameName);
        gameEntry.setStrategy(node.strategy);
        gameEntry.setCommunityId(node.communityId);
        gameEntry.setPlayerNum(node.playerNum);
        gameEntry.setGameStatus(node.gameStatus);
        gameEntry.setGameMaintainTips(node.maintainTips);
        gameEntry.setNeedSteamAccount(node.needSteamAccount);
        return gameEntry;
    }

    public static GameEntry fromSimpleNode(@NonNull Common.GameSimpleNode node) {
        GameEntry entry = create();
        entry.setGameId(node.gameId);
        entry.setGameName(node.name);
        entry.setIcon(node.icon);
        entry.setIsMobileGame(node.isMobileGame);
        entry.setIsOnlineGame(node.isOnlineGame);
        entry.setIsNetworkGame(node.isNetworkGame);
        entry.setIsPrivilegeGame(node.isPrivilegeGame);
        entry.setCategory(node.category);
        entry.setStrategy(node.strategy);
        entry.setPlayerNum(node.playerNum);
        entry.setGameStatus(node.gameStatus);
        entry.setGameMaintainTips(node.gameMaintainTips);
        entry.setGamepadSupportType(node.gamepadSupportType);
        // The node stores mixed-gamepad support as an int, and only the value 1 counts as true.
        entry.setGamepadSupportMix(node.isSupportMixGamepad == 1);
        return entry;
    }

    public static GameEntry createFromCommunity(int communityId, @NonNull WebExt.CommunityGameInformation info, GameWishChoice gameWishChoice) {
        GameEntry newEntry = create();
        newEntry.setCommunityId(communityId);
        newEntry.setCloudGameList(info.cloudGameList);
        newEntry.setGameFrom(5);
        newEntry.setGameWish(gameWishChoice);

        // Status 3 is kept only when every node has it; tips come from the last such node.
        Common.CloudGameNode[] nodes = info.cloudGameList;
        int gameStatus = 0;
        String gameMaintainTips = "";
        // Example: statuses 3, 3 give status 3 with the second node's tips. Statuses 3, 1 give
        // status 0 but keep the first node's tips, since the break comes after they were set. An
        // empty list gives 0 and empty tips.
        for (Common.CloudGameNode node : nodes) {
            if (node.gameStatus != 3) {
                gameStatus = 0;
                break;
            }
            gameMaintainTips = node.maintainTips;
            gameStatus = 3;
        }
        newEntry.setGameStatus(gameStatus);
        newEntry.setGameMaintainTips(gameMaintainTips);
        return newEntry;
    }

    /**
     * Вспомогательный метод для копирования адресного узла.
     */
    public static Common.SvrAddr copySvrAddr(@NonNull Common.SvrAddr original) {
        // Only ip, port, cmdPort, udpPort and netType are set on the new message.
        Common.SvrAddr copy = new Common.SvrAddr();
        copy.ip = original.ip;
        copy.port = original.port;
        copy.cmdPort = original.cmdPort;
        copy.udpPort = original.udpPort;
        copy.netType = original.netType;
        return copy;
    }

    /**
     * Вспомогательный метод для копирования информации о узле.
     */
    public static NodeExt.NodeInfo copyNodeInfo(@NonNull NodeExt.NodeInfo original) {
        // These fields are assigned directly; only addrs gets an element-by-element copy below.
        NodeExt.NodeInfo copy = new NodeExt.NodeInfo();
        copy.id = original.id;
        copy.ip = original.ip;
        copy.port = original.port;
        copy.svrId = original.svrId;
        copy.udpPort = original.udpPort;
        copy.cmdPort = original.cmdPort;
        copy.serverInfo = original.serverInfo;
        copy.serverVersion = original.serverVersion;

        // Используем вспомогательный метод для создания копии массива адресов.
        Common.SvrAddr[] addrs = new Common.SvrAddr[original.addrs.length];
        for (int i = 0; i < original.addrs.length; i++) {
            addrs[i] = copySvrAddr(original.addrs[i]);
        }
        copy.addrs = addrs;
        return copy;
    }
}
