/*
 * Shows batch progress entries in a RecyclerView and forwards row taps and checkbox toggles to an
 * optional listener. The adapter owns the backing list and passes each model, plus the listener
 * current at that moment, to BatchViewHolder when a row is bound. A listener set later only
 * reaches rows bound after that. The expanded flag is fixed at construction, and when it is false
 * every row's checkbox is hidden.
 */
package app.profile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.paige.meafq.R

class BatchProgressAdapter(@JvmField val expanded: Boolean) : RecyclerView.Adapter<BatchViewHolder>() {
    @JvmField
    var list = ArrayList<BatchProgressModel>(0)

    @JvmField
    var listener: OnBatchActionListener? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        holder.bind(list[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        return BatchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_batch_item, parent, false), expanded)
    }

    /**
     * Copies the entries into the owned list instead of keeping the caller's reference, then
     * redraws every row. An empty argument clears the display.
     */
    fun setItems(data: ArrayList<BatchProgressModel>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(l: OnBatchActionListener) {
        listener = l
    }

    interface OnBatchActionListener {
        fun onBatchClicked(batchId: Int, batchName: String, progress: Int, title: String)

        fun onStatusChanged(checked: Boolean, batchName: String)
    }
}

class BatchViewHolder(view: View, expanded: Boolean) : RecyclerView.ViewHolder(view) {
    private val name = view.findViewById<TextView>(R.id.tv_name)!!
    private val status = view.findViewById<CheckBox>(R.id.cb_status)!!

    init {
        // Only done at creation, because the flag never changes for this adapter and recycled rows
        // keep the same visibility.
        if (!expanded) status.visibility = View.GONE
    }

    fun bind(model: BatchProgressModel, listener: BatchProgressAdapter.OnBatchActionListener?) {
        name.text = model.batchName
        status.text = "${model.title} ${model.progress}%"
        // Each bind replaces both handlers, so a recycled row reports its new model's values
        // rather than the old ones.
        status.setOnCheckedChangeListener { _, checked -> listener?.onStatusChanged(checked, model.batchName) }
        itemView.setOnClickListener { listener?.onBatchClicked(model.batchId, model.batchName, model.progress, model.title) }
    }
}
