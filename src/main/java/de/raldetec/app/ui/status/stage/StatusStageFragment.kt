/*
 * Shows the full-screen stage that greets a user after a status change. showStatusChangeStage
 * starts a SubActivity whose arguments carry the new User.Status under "newUser". onViewCreated
 * turns that value into a StageStatus, gives it to the pager adapter, wires the close button and
 * adds confetti to the host activity. onResume then reports a screen view for that status through
 * the presenter. The close button goes through the presenter, which calls back into close() to
 * finish the activity.
 */
package de.raldetec.app.ui.status.stage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import de.raldetec.analytics.data.Page
import de.raldetec.app.R
import de.raldetec.app.databinding.FragmentStatusChangedStageBinding
import de.raldetec.app.ui.ConfettiView
import de.raldetec.app.ui.SubActivity
import de.raldetec.sdk.User
import de.raldetec.util.LogUtil

/**
 * This fragment display the user status the current user has.
 */
class StatusStageFragment : Fragment(), StatusStageContract.View {

    /**
     * Created on first use, which is the first onResume or a close click, whichever comes first.
     */
    private val presenter: StatusStageContract.Presenter by lazy<StatusStageContract.Presenter> { createPresenter() }
    private lateinit var binding: FragmentStatusChangedStageBinding

    /**
     * Assigned in onViewCreated. The fragment lifecycle runs that before onResume, which reads it,
     * and reading it any earlier throws.
     */
    lateinit var stageStatus: StageStatus

    private fun createPresenter(): StatusStagePresenter {
        return StatusStagePresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStatusChangedStageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Each of the three StageStatus entries maps to its own tracked page.
        when (stageStatus) {
            StageStatus.BRONZE -> presenter.trackScreen(Page.LOYALTY_STATUS_CHANGED_BRONZE)
            StageStatus.SILVER -> presenter.trackScreen(Page.LOYALTY_STATUS_CHANGED_SILVER)
            StageStatus.GOLD -> {
                presenter.trackScreen(Page.LOYALTY_STATUS_CHANGED_GOLD)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveStageStatus(savedInstanceState)

        binding.viewPager.adapter = StatusChangePagerAdapter(requireContext(), stageStatus)

        binding.btnClose.setOnClickListener { onCloseClicked(it) }

        showConfetti()
    }

    private fun onCloseClicked(view: View) {
        presenter.onCloseActivity()
    }

    /**
     * Closes the activity.
     */
    override fun close() {
        // requireActivity throws once the fragment is detached, so close does nothing after that.
        if (isAdded) requireActivity().finish()
    }

    private fun showConfetti() {
        val confettiView = ConfettiView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            fitsSystemWindows = true
            setup(stageStatus.confettiType)
        }

        // The confetti goes into the activity's view with id root rather than into this fragment's
        // layout. It is added each time the view is created.
        requireActivity().findViewById<ViewGroup>(R.id.root).addView(confettiView)
    }

    private fun resolveStageStatus(savedInstanceState: Bundle?) {
        // Saved state wins when it holds the key, else the arguments are read; a missing key or a
        // value of another type gives null.
        val serializedStatus = (savedInstanceState?.getSerializable("newUser")
                ?: arguments?.getSerializable("newUser")) as? User.Status

        // A missing status is only logged; the code goes on and falls back below.
        if (serializedStatus == null) {
            LogUtil.logError(
                StatusStageFragment::class,
                "user status error",
                NullPointerException("StageStatus is null.")
            )
        }

        // If no entry's userStatus equals the value read, the stage shows as BRONZE.
        stageStatus = StageStatus.entries.firstOrNull { it.userStatus == serializedStatus }
            ?: StageStatus.BRONZE
    }

    companion object {

        /**
         * The key must match the one resolveStageStatus reads.
         */
        private fun createArguments(newUserStatus: User.Status) = Bundle().apply {
            putSerializable("newUser", newUserStatus)
        }

        /**
         * Shows the showStatusChangeStage activity
         */
        @JvmStatic
        fun showStatusChangeStage(context: Context, newUserStatus: User.Status) =
                context.startActivity(
                    SubActivity.getNavigationIntent(
                        context,
                        R.string.host_user_status_stage,
                        createArguments(newUserStatus)
                    ).apply {
                        // Starting an activity from a context that is not an Activity requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
    }
}
