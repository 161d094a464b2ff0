/*
 * Shows a dialog that scans for joinable games over several connection types and lets the user
 * join one. A single coroutine on the main thread loops over two bounded channels. One channel
 * carries list events (refresh, a tapped row, a scan restart), and the other carries what the
 * per-type discovery jobs report. Restarting a type cancels its old job, hides its rows and
 * ignores its results until the new scan reports it has started. Joining runs inside the same loop
 * under a 60-second limit. Dismissing the dialog closes both channels and the scope, which ends
 * the loop.
 */
package app.dialog

import app.calvotor.text.FontProvider
import app.calvotor.text.GameText
import app.calvotor.text.GameText.TextKey
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.lorlevio.hokm.R
import app.connection.ClientMessage
import app.connection.ClientMessage.DataMessage
import app.connection.ConnectionType
import app.connection.ConnectionManager
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import ui.update.UpdateDialog
import app.layout.Dimens
import app.layout.DrawableFactory
import app.layout.ViewScaler
import protocol.ControlMessage
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.math.min

/**
 * Each pair in connectionTypes gives a type to scan and the delay in milliseconds before its first
 * scan after a refresh. callback runs with the chosen game's message when the user joins, and
 * cancelCallback runs only when the dialog is cancelled.
 */
class GameScanDialog(private val context: Context, val clientManager: ConnectionManager, val connectionTypes: List<Pair<ConnectionType, Long>>, val callback: suspend (DataMessage) -> Unit, private val cancelCallback: () -> Unit) : AppCompatDialog(context) {
    private lateinit var title: TextView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var root: LinearLayout

    private val backgroundColor = Color.parseColor("#F5F5F5")
    private val textColor = Color.parseColor("#212121")
    private val accentColor = Color.parseColor("#0071a5")
    private val scanColor = Color.parseColor("#338DB7")
    private val whiteColor = Color.parseColor("#FFFFFF")
    private val shadowColor = Color.parseColor("#30FFFFFF")
    private val buttonColor = Color.parseColor("#0071a5")
    private val darkColor = Color.parseColor("#00111a")

    /**
     * Every coroutine of the dialog runs on the main thread, so items, pendingConnections and the
     * views are only touched from there; the scope is cancelled on dismiss.
     */
    private val scope: CoroutineScope = CoroutineScope(
        Dispatchers.Main
    )

    /**
     * Both channels hold 30 entries and drop the oldest when full, so trySend never suspends or
     * fails while the channel is open. While the loop is busy, for example during a join, only the
     * latest 30 events survive.
     */
    private val scanEventChannel: Channel<ClientMessage> =
        Channel(30, BufferOverflow.DROP_OLDEST)
    private val eventChannel: Channel<ListItem> =
        Channel(30, BufferOverflow.DROP_OLDEST)

    /**
     * The rows as last known, in arrival order; the adapter is given a sorted copy.
     */
    private val items = ArrayList<ScanItem>()
    /**
     * At most one discovery job per connection type; a restart removes and cancels the old job
     * before putting the new one.
     */
    private val scanJobs = ConcurrentHashMap<ConnectionType, Job>()

    // true while results of that connection type are ignored, until its scan reports it has started again
    private val pendingConnections = HashMap<ConnectionType, Boolean>()

    /**
     * Cancelling the dialog also dismisses it, so the dismiss cleanup runs on both paths.
     */
    init {
        setOnDismissListener { onDialogDismiss() }
        setOnCancelListener { onDialogCancel() }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_game_scan)
        setCancelable(true)
        root = findViewById(R.id.root)!!
        title = findViewById(R.id.title)!!
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)!!
        recyclerView = findViewById(R.id.devices_list)!!
        recyclerView.setAdapter(ScanItemAdapter(context) { onItemClick(it) })
        root.setBackground(DrawableFactory.create(backgroundColor, Dimens.dp(16)))
        // Height is 90% of the screen's shorter side, capped at the scaled equivalent of 340 dp;
        // e.g. a 720 px short side gives 648 px unless the cap is smaller.
        ViewScaler.Scaler.setHeight(
            root,
            min(((ViewScaler.Scaler.shortestSide * 0.9f).toInt()), Dimens.scaledDp(340))
        )
        ViewScaler.Scaler.setPadding(root, 10)
        ViewScaler.Scaler.setTextSizeScaled(title, 20)
        title.setText(GameText.getText(TextKey.game_scan_dialog_title))
        // Regular face when GameText.localeMode is 0, bold otherwise.
        title.setTypeface(
            if (GameText.localeMode == 0) FontProvider.get(context)
                .regular() else FontProvider.get(context).bold()
        )
        title.setTextColor(textColor)
        ViewScaler.Scaler.setTopMargin(title, 8)
        val defaultItemAnimator: RecyclerView.ItemAnimator = DefaultItemAnimator()
        // With no change animation, a row replaced by a fresher report swaps in place instead of
        // cross-fading.
        defaultItemAnimator.setChangeDuration(0L)
        recyclerView.setItemAnimator(defaultItemAnimator)
        ViewScaler.Scaler.setBottomMargin(swipeRefreshLayout, 8)
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                this@GameScanDialog.onRefresh()
            }
        })
        // Queued before the loop starts, so the loop's first pass clears the list and starts every
        // scan.
        eventChannel.trySend(ListItem.Refresh)
        // The event loop: select takes whichever channel has an entry first, and each branch runs
        // to completion before the next event is read. A delay or a join inside a branch therefore
        // holds up all other events.
        scope.launch {
            while (true) {
                try {
                    select<Unit> {
                        eventChannel.onReceive { item ->
                            when (item) {
                                ListItem.Refresh -> {
                                    swipeRefreshLayout.setRefreshing(true)
                                    items.clear()
                                    // Marks every type as restarting, so stale results still
                                    // buffered are dropped until each new scan sends Started.
                                    for (connectionType in connectionTypes) pendingConnections.put(connectionType.first, true)
                                    (recyclerView.getAdapter() as ScanItemAdapter).submitList(ArrayList<ScanItem>())
                                    // Queues one restart per type with its configured delay; this
                                    // loop handles them one after another.
                                    refreshAllItems()
                                }

                                is ListItem.ItemUpdate -> connectToGame(item.listItem)

                                is ListItem.ItemTimeout -> {
                                    val connectionType = item.connectionType
                                    val time = item.time
                                    // cancelAndJoin waits until the old collector has stopped, so
                                    // it cannot send into the channel after the restart begins.
                                    scanJobs.remove(connectionType)?.cancelAndJoin()
                                    pendingConnections.put(connectionType, true)
                                    // Drops this type's rows and keeps the others; if none remain,
                                    // the spinner is shown again.
                                    val remaining = items.filter { it.scanItem.connectionType != connectionType }
                                    items.clear()
                                    items.addAll(remaining)
                                    if (items.isEmpty()) {
                                        swipeRefreshLayout.setRefreshing(true)
                                    }
                                    (recyclerView.getAdapter() as ScanItemAdapter).submitList(remaining)
                                    // This delay blocks the loop, so restart delays add up: after
                                    // a refresh with delays of 500 and 1000 ms for two types, the
                                    // second scan begins about 1500 ms in.
                                    if (time > 0L) {
                                        delay(time)
                                    }
                                    // The new job collects the type's discovery events into
                                    // scanEventChannel and pauses 300 ms after each one, so at
                                    // most about three events per second per type reach the list.
                                    scanJobs.put(connectionType, scope.launch {
                                        clientManager.discover(connectionType).collect { event ->
                                            scanEventChannel.trySend(event)
                                            delay(300L)
                                        }
                                    })
                                }
                            }
                        }
                        scanEventChannel.onReceive { event ->
                            when (event) {
                                is ClientMessage.Error -> {
                                    // Answers any retry question from the scan with false, then
                                    // removes the type's rows. The sorted submit below shows the
                                    // removal, and the scan restarts 3 seconds later through a
                                    // queued restart.
                                    event.retryDecision?.complete(false)
                                    val removed = ArrayList<ScanItem>()
                                    for (scanItem in items) {
                                        if (scanItem.scanItem.connectionType == event.connectionType) {
                                            removed.add(scanItem)
                                        }
                                    }
                                    for (scanItem in removed) {
                                        items.remove(scanItem)
                                    }
                                    forwardTimeout(event.connectionType, 3000L)
                                }

                                is DataMessage -> {
                                    // Results from a type still waiting for Started, and results
                                    // without a name, are skipped without updating the list.
                                    if (pendingConnections.get(event.connectionType) == true) {
                                        return@onReceive
                                    }
                                    if (event.name == null) {
                                        return@onReceive
                                    }
                                    // A named result means something was found, so the spinner
                                    // stops.
                                    swipeRefreshLayout.setRefreshing(false)
                                    var existing: ScanItem? = null
                                    // A row whose message equals the new one is replaced by a row
                                    // with the new message but the old discovery time, which keeps
                                    // its place in the sort.
                                    for (scanItem in items) {
                                        if (scanItem.scanItem == event) {
                                            existing = scanItem
                                        }
                                    }
                                    if (existing != null) {
                                        items.remove(existing)
                                        items.add(ScanItem(event.name!!, event, existing.time))
                                    } else {
                                        items.add(ScanItem(event.name!!, event))
                                    }
                                }

                                is ClientMessage.Started -> pendingConnections.put(event.connectionType, false)

                                is ClientMessage.ScanStopped -> {}
                            }
                            // Runs after every scan event. Rows are grouped by connection type in
                            // enum order and, within a type, newest first; e.g. type A rows found
                            // at 100 and 200 and a type B row at 150 show as A200, A100, B150.
                            val sorted = items.sortedWith(
                                compareBy<ScanItem> { it.scanItem.connectionType.ordinal }
                                    .thenByDescending { it.time }
                            )
                            (recyclerView.getAdapter() as ScanItemAdapter).submitList(sorted) {}
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, including the cancellation raised once the channels or scope
                    // are cancelled on dismiss, ends the loop for good.
                    return@launch
                }
            }
        }
    }


    /**
     * Shows only while the activity is neither finishing nor destroyed; the context must be an
     * Activity, or the cast throws.
     */
    override fun show() {
        val callBack: Activity = context as Activity
        if (!callBack.isFinishing() && !callBack.isDestroyed()) {
            super.show()
            val window: Window? = getWindow()
            if (window != null) {
                // Clears the window background and sets the window height to 90% of the shorter
                // screen side, dimming what is behind it.
                window.setBackgroundDrawable(ColorDrawable(0))
                val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(window.getAttributes())
                layoutParams.height = (ViewScaler.Scaler.shortestSide * 0.9f).toInt()
                layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                window.setAttributes(layoutParams)
            }
        }
    }

    /**
     * Closing both channels and cancelling the scope stops the event loop and every discovery job
     * launched in the scope.
     */
    private fun onDialogDismiss() {
        scanEventChannel.cancel()
        eventChannel.cancel()
        scope.cancel()
    }

    /**
     * Runs only for a cancel, not when connect() dismisses after a successful join.
     */
    private fun onDialogCancel() {
        cancelCallback()
    }

    /**
     * Taps and pull-to-refresh only queue events; the work happens in the loop.
     */
    private fun onItemClick(scanItem: ScanItem) {
        eventChannel.trySend(ListItem.ItemUpdate(scanItem))
    }

    private fun onRefresh() {
        eventChannel.trySend(ListItem.Refresh)
    }

    private fun refreshAllItems() {
        for (connectionType in connectionTypes) {
            forwardTimeout(connectionType.first, connectionType.second)
        }
    }

    /**
     * Queues a restart of one type's scan after delayMillis, 500 ms by default.
     */
    private fun forwardTimeout(connectionType: ConnectionType, delayMillis: Long = 500L) {
        eventChannel.trySend(ListItem.ItemTimeout(connectionType, delayMillis))
    }

    /**
     * Called from the loop, so the list stops updating until the join ends. Every failure shows a
     * message and queues a restart of the type's scan, and the connecting dialog is dismissed in
     * every case.
     */
    private suspend fun connectToGame(listItem: ScanItem) {
        val newJob: CompletableJob = Job()
        val connectingDialog: ConnectingDialog =
            ConnectingDialog(context, listItem.name, listItem.scanItem.connectionType) {
                // Cancelling the connecting dialog cancels newJob, which ends the join with a
                // CancellationException and restarts the type's scan after 3 seconds.
                newJob.cancel()
            }
        connectingDialog.show()
        val scanItem: DataMessage = listItem.scanItem
        try {
            // Adding newJob to the context makes it the parent of this block, so cancelling newJob
            // cancels the join.
            withContext(coroutineContext + newJob) {
                // A join taking over 60 s ends with TimeoutCancellationException. It is caught
                // first below and restarts the scan after the default 500 ms.
                withTimeout(60000L) {
                    connect(listItem, scanItem)
                }
            }
        } catch (e: TimeoutCancellationException) {
            Toast.makeText(context,
                GameText.getText(TextKey.timeout_error), Toast.LENGTH_SHORT).show()
            forwardTimeout(scanItem.connectionType)
        } catch (e: ControlMessage) {
            // The failure message text picks which message is shown; an outdated own version also
            // opens the update dialog.
            if ("server is full" == e.message) {
                Toast.makeText(context,
                    GameText.getText(TextKey.server_is_full), Toast.LENGTH_SHORT).show()
            } else if ("my version is old" == e.message) {
                Toast.makeText(context,
                    GameText.getText(TextKey.host_version_is_old), Toast.LENGTH_SHORT).show()
            } else if ("your version is old" == e.message) {
                Toast.makeText(context,
                    GameText.getText(TextKey.your_version_is_old), Toast.LENGTH_SHORT).show()
                UpdateDialog.showUpdateDialog(context,
                    GameText.getText(TextKey.update_the_game))
            } else {
                Toast.makeText(context,
                    GameText.getText(TextKey.unknown_join_error), Toast.LENGTH_SHORT).show()
            }
            forwardTimeout(scanItem.connectionType, 3000L)
        } catch (e: CancellationException) {
            e.printStackTrace()
            forwardTimeout(scanItem.connectionType, 3000L)
        } catch (e: Exception) {
            Toast.makeText(context,
                GameText.getText(TextKey.unknown_connect_error), Toast.LENGTH_SHORT).show()
            forwardTimeout(scanItem.connectionType, 3000L)
        } finally {
            connectingDialog.dismiss()
        }
    }

    /**
     * The callback runs first, then a confirmation is shown and this dialog is dismissed, which
     * triggers the dismiss cleanup. An exception from callback skips both and lands in
     * connectToGame's handlers.
     */
    private suspend fun connect(listItem: ScanItem, scanItem: DataMessage) {
        callback(scanItem)
        Toast.makeText(context,
            GameText.getFormattedText(
                TextKey.connected_to_, listItem.name), Toast.LENGTH_SHORT).show()
        dismiss()
    }

    /**
     * Events read by the loop's eventChannel branch.
     */
    sealed class ListItem {
        data object Refresh : ListItem()

        data class ItemUpdate(val listItem: ScanItem) :
            ListItem()

        /**
         * time is the wait in ms before the type's scan restarts; 0 or less restarts at once.
         */
        data class ItemTimeout(val connectionType: ConnectionType, val time: Long) : ListItem()
    }

    /**
     * scanItem is the discovered message, and time is when the row was first seen, kept across
     * repeats of the same result.
     */
    class ScanItem(
        val name: String, var scanItem: DataMessage, val time: Long = System.currentTimeMillis()
    ) {

        /**
         * Same as equals, so it ignores time.
         */
        fun isSameAs(newItem: ScanItem): Boolean {
            return this == newItem
        }

        // the discovery time is not part of an item's identity
        override fun equals(other: Any?): Boolean {
            return other is ScanItem && name == other.name && scanItem == other.scanItem
        }
    }

    /**
     * connectMethod is handed to every view holder and receives the tapped row.
     */
    class ScanItemAdapter(
        private val context: Context, private val connectMethod: (ScanItem) -> Unit
    ) : ListAdapter<ScanItem, ConnectItemViewHolder>(
        ItemDiffCallback()
    ) {

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): ConnectItemViewHolder {
            return ConnectItemViewHolder(
                context,
                LayoutInflater.from(parent.context).inflate(R.layout.item_scan, parent, false),
                connectMethod
            )
        }

        /**
         * Binds the row at position i of the last submitted list.
         */
        override fun onBindViewHolder(holder: ConnectItemViewHolder, i: Int) {
            holder.bind(getItem(i))
        }
    }

    companion object
}
