/*
 * Shows a one-row header whose view holds a nested category list, a background switch and a logo.
 * setTopBarRecycler stores the list, the selected index and the click listener, then redraws the
 * row. Each bind builds a fresh ColorsAdapter from that data and keeps it in colorsAdapter, so the
 * selection and border methods only take effect after the row has been bound at least once; before
 * that they do nothing. The switch reads and writes isBoyColorsPetka on the application object and
 * also reports each change to the listener given in the constructor.
 */
package com.renvovia.voyo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.ColorsCategoryQuery
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Const

class PetkaHeaderAdapter(
    private val context: Context,
    private val onBackgroundSwitchListener: Listeners.OnBackgroundSwitchListener
) : RecyclerView.Adapter<PetkaHeaderAdapter.ViewHolder>() {
    private var items: List<ColorsCategoryQuery.Item>? = null
    private var colorsAdapter: ColorsAdapter? = null
    private var onClassBtnListener: Listeners.ColorTagListener? = null
    private var selectedClass: Int = -1
    private val app: globalapp = context.applicationContext as globalapp

    private var onPetkaHeaderLogoListener: Listeners.OnPetkaHeaderLogoListener? = null

    fun addLogoListener(onPetkaHeaderLogoListener: Listeners.OnPetkaHeaderLogoListener?) {
        this.onPetkaHeaderLogoListener = onPetkaHeaderLogoListener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val classRecycler: RecyclerView = itemView.findViewById(R.id.classRecycler)
        val backgroundSwitch: SwitchCompat = itemView.findViewById(R.id.backgroundSwitch)
        val petkaLogo: View = itemView.findViewById(R.id.petkaLogo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.petka_header_item, parent, false)
        val viewHolder = ViewHolder(itemView)
        // The checked state is set before the listener is attached, so restoring the stored value
        // does not fire onBackgroundChange or write it back; it is read only once, when the holder
        // is created.
        viewHolder.backgroundSwitch.isChecked = app.isBoyColorsPetka
        viewHolder.backgroundSwitch.setOnCheckedChangeListener { _, isChecked ->
                app.isBoyColorsPetka = isChecked
                onBackgroundSwitchListener.onBackgroundChange(isChecked)
        }
        viewHolder.petkaLogo.setOnClickListener {
                onPetkaHeaderLogoListener?.onClickLogo()
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items?.let {
            // A new adapter is built on every bind and replaces the field, so the forwarding
            // methods always reach the adapter currently on screen. If items is null, nothing is
            // bound and the nested list keeps whatever adapter it had.
            colorsAdapter = ColorsAdapter(true, context, it, onClassBtnListener).apply {
                setSelectedPosition(selectedClass)
            }
            holder.classRecycler.adapter = colorsAdapter
            holder.classRecycler.scrollToPosition(selectedClass)
        }
    }

    override fun getItemCount(): Int {
        // The header is always exactly one row, which is why notifyItemChanged(0) targets it.
        return 1
    }

    fun setTopBarRecycler(
        items: List<ColorsCategoryQuery.Item>?,
        selectedClass: Int,
        onClassBtnListener: Listeners.ColorTagListener?
    ) {
        this.items = items
        this.onClassBtnListener = onClassBtnListener
        this.selectedClass = selectedClass
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        colorsAdapter?.setSelectedPosition(position)
    }

    fun removeColorBorder() {
        colorsAdapter?.removeBorderFromSelected()
    }

    fun setSelectedClassFromIntent(selectedClassUrl: String?) {
        selectedClassUrl?.let {
            // If no bind has happened yet, colorsAdapter is null and the selection falls back to
            // -1; a null URL leaves the previous selection unchanged.
            selectedClass = colorsAdapter?.setClassFromIntent(selectedClassUrl) ?: -1
        }
        if (selectedClass != Const.UNDEFINED) {
            notifyItemChanged(0)
        }
    }
}
