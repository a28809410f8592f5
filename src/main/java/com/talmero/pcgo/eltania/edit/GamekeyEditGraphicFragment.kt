/*
 * Two horizontal lists drive the look page: choosing a pack asks the view model for that pack's
 * graphics, and tapping a graphic writes it into the key being edited and passes the key back
 * through the listener. The listener must be registered before onViewCreated, because the starting
 * selection is read from its key model at that point. Without a listener the selection starts at 0
 * and taps change nothing.
 */
package com.talmero.pcgo.eltania.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.gamekey.GameKeyInternalService
import app.gamekey3.KeyModelListener
import app.gamekey3.KeyModelRegistrar
import com.talmero.pcgo.eltania.databinding.GamekeyEditGraphicLayoutBinding
import com.talmero.pcgo.eltania.edit.widget.KeyEditGraphicsAdapter
import pelbevio.nano.Gameconfig.KeyModel

/**
 * The key editor's look page: the game's key-skin packs by name and the graphics of the chosen pack
 * ([GameKeyGraphicsListViewModel]); a tapped graphic becomes the key's graphicsId (the blank first entry,
 * id 0, takes the graphic off) and the changed key goes to the listener.
 */
class GamekeyEditGraphicFragment : Fragment(), KeyModelRegistrar {
    private lateinit var binding: GamekeyEditGraphicLayoutBinding
    private var listener: KeyModelListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GamekeyEditGraphicLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The session's game id is converted to Int, the type both view model queries take.
        val gameId = GameKeyInternalService.currentSession.getGameId().toInt()
        val viewModel = GameKeyGraphicsListViewModel.obtain(this)
        val packs = GamekeyGraphicPkgNameAdapter(requireContext())
        val graphics = KeyEditGraphicsAdapter(requireContext())
        graphics.selectedId = listener?.getKeyModel()?.keyData?.graphicsId ?: 0L
        binding.rvPkg.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPkg.adapter = packs
        binding.rvGraphics.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGraphics.adapter = graphics
        // A tapped pack's graphics are queried only when selectPosition returns true.
        packs.setOnItemClickListener { pack, position -> if (packs.selectPosition(position)) viewModel.queryGraphicList(gameId, pack.packId) }
        graphics.setOnItemClickListener { graphic, _ ->
            listener?.getKeyModel()?.let {
                it.keyData.graphicsId = graphic.id
                graphics.selectedId = graphic.id
                // The graphic id is written into the model before this call, so the receiver sees
                // the new value. In the stage dialog, this call stores the model as the one being
                // edited and passes it to the gamepad callback.
                listener?.onKeyModelRemoved(it)
            }
        }
        viewModel.getPackList().observe(viewLifecycleOwner) { list ->
            packs.setData(list)
            // Each new pack list also loads the graphics of its first pack. An empty list loads
            // none and leaves the graphics list as it was.
            list.firstOrNull()?.let { viewModel.queryGraphicList(gameId, it.packId) }
        }
        viewModel.getGraphicList().observe(viewLifecycleOwner) { graphics.setData(it) }
        viewModel.queryGraphicPkg(gameId)
    }

    override fun registerListener(listener: KeyModelListener) {
        this.listener = listener
    }

    override fun refreshKeyModel(originalKeyModel: KeyModel) {
        (binding.rvGraphics.adapter as? KeyEditGraphicsAdapter)?.selectedId = originalKeyModel.keyData.graphicsId
    }
}
