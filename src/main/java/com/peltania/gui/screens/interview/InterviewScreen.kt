/*
 * Runs an interview as a chain of question fragments inside one activity. The launch extras choose
 * between a missing interview and the default one, and the screen then watches
 * InterviewViewModel's state. When questions arrive, it builds a navigation graph with one
 * fragment destination per question, picked by question type. QuestionViewModel decides which
 * question is current and the screen navigates to it; destination changes feed the current
 * question id back into that view model, so both directions need the graph to be set first. Back
 * steps remove the current question's answer, and a bus listener shows device dump download
 * progress while the screen is alive.
 */
package com.peltania.gui.screens.interview

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.Navigation
import androidx.navigation.fragment.fragment
import com.blankj.utilcode.util.LogUtils
import com.peltania.R
import com.peltania.config.server.CommandsType
import com.peltania.databinding.InterviewScreenBinding
import com.peltania.gui.base.BaseScreen
import com.peltania.gui.dialogs.AppDialogs
import com.peltania.gui.fragments.interview.InterviewDescriptiveFragment
import com.peltania.gui.fragments.interview.InterviewIntegerFragment
import com.peltania.gui.fragments.interview.InterviewMultiChoiceFragment
import com.peltania.gui.fragments.interview.InterviewSliderFragment
import com.peltania.gui.fragments.interview.InterviewSpinnerFragment
import com.peltania.gui.fragments.interview.InterviewTextFragment
import com.peltania.gui.screens.interview.viewmodel.InterviewViewModel
import com.peltania.gui.screens.interview.viewmodel.InterviewViewState
import com.peltania.gui.screens.interview.viewmodel.QuestionViewModel
import com.peltania.logic.bluetooth.service.models.OnDeviceDataReceivedDone
import com.peltania.logic.bluetooth.service.models.OnDeviceDataReceivedProgress
import com.peltania.logic.bus.AppBusListener
import com.peltania.logic.bus.AppBusProvider
import com.peltania.logic.manager.AppErrorManager
import com.peltania.logic.models.Question
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own destination listener, so the arrow and the current question id follow
 * every navigation step.
 */
class InterviewScreen : BaseScreen(), OnDestinationChangedListener {

    lateinit var binding: InterviewScreenBinding
    private val interviewViewModel: InterviewViewModel by viewModels()
    private val questionViewModel: QuestionViewModel by viewModels()


    companion object {
        // Argument key that every question destination declares; its default value is that
        // question's id, so the fragment gets the id without it being passed at navigation time.
        const val QUESTION_ID = "QUESTION_ID"

        // onBundle treats an id of 0 the same as no id and loads the default interview instead.
        fun openInterviewScreen(context: Context, itwId: Int) {
            val intent = Intent(context, InterviewScreen::class.java)
            intent.putExtra("EXTRA_MISSING_ITW_ID", itwId)
            context.startActivity(intent)
        }
    }

    /**
     * A non-null bundle wins over the intent extras. For example, openInterviewScreen(ctx, 7)
     * leads to loadMissingInterview(7), while 0 or missing extras lead to loadInterview().
     */
    override fun onBundle(bundle: Bundle?) {
        val extra = bundle ?: intent?.extras
        val missingIdItw = extra?.getInt("EXTRA_MISSING_ITW_ID", 0)
        if (missingIdItw != null && missingIdItw != 0) {
            interviewViewModel.loadMissingInterview(missingIdItw)
        } else {
            interviewViewModel.loadInterview()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InterviewScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with unregisterBus in onDestroy; the listener also checks that binding is
        // initialized before touching views.
        AppBusProvider.getInstance().registerBus(dumpBusListener)
        interviewViewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                InterviewViewState.Init -> {}
                // Hiding next and back while loading keeps them from acting before a navigation
                // graph exists.
                InterviewViewState.Loading -> {
                    binding.run {
                        itwNext.visibility = View.GONE
                        arrow.visibility = View.GONE
                        includeProgress.progressLoad.visibility = View.VISIBLE
                    }
                }
                is InterviewViewState.InterviewLoaded -> {
                    binding.run {
                        itwNext.visibility = View.VISIBLE
                        // Initial action only; the currentQuestion observer replaces this listener
                        // as soon as a question becomes current.
                        itwNext.setOnClickListener {
                            questionViewModel.loadNextQuestion()
                        }
                        arrow.visibility = View.VISIBLE
                        // Drops the current question's answer, then hands off to onBackPressed for
                        // the actual navigation.
                        arrow.setOnClickListener {
                            questionViewModel.currentQuestion.value?.id?.let { questionId ->
                                interviewViewModel.removeAnswer(questionId)
                            }
                            onBackPressed()
                        }
                        includeProgress.progressLoad.visibility = View.GONE
                    }
                    val navController = navController
                    // The first question's route becomes the start destination. A null or empty
                    // list returns here without building a graph, although next and back are
                    // already visible.
                    val baseRoute = viewState.questionList?.firstOrNull()?.let {
                        route(it)
                    } ?: return@observe

                    // One destination per question, keyed by its route, starting at the first question
                    navController.navigatorProvider.let { provider ->
                        NavGraphBuilder(provider, baseRoute, null).apply {
                            // Question types other than these six get no destination, so the graph
                            // has no route for them.
                            viewState.questionList.forEach { question ->
                                when (question.questionType) {
                                    "radio" -> {
                                        // Example: question 12 is declared as route
                                        // "12/{QUESTION_ID}" with a default argument of 12, and it
                                        // is reached later with navigateRoute, "12/12".
                                        fragment<InterviewSpinnerFragment>(route(question)) {
                                            argument(QUESTION_ID) {
                                                type = NavType.IntType
                                                defaultValue = question.id
                                            }
                                        }
                                    }
                                    "text" -> {
                                        fragment<InterviewTextFragment>(route(question)) {
                                            argument(QUESTION_ID) {
                                                type = NavType.IntType
                                                defaultValue = question.id
                                            }
                                        }
                                    }
                                    "short-text" -> {
                                        fragment<InterviewDescriptiveFragment>(route(question)) {
                                            argument(QUESTION_ID) {
                                                type = NavType.IntType
                                                defaultValue = question.id
                                            }
                                        }
                                    }
                                    "select" -> {
                                        fragment<InterviewMultiChoiceFragment>(route(question)) {
                                            argument(QUESTION_ID) {
                                                type = NavType.IntType
                                                defaultValue = question.id
                                            }
                                        }
                                    }
                                    "integer" -> {
                                        fragment<InterviewIntegerFragment>(route(question)) {
                                            argument(QUESTION_ID) {
                                                type = NavType.IntType
                                                defaultValue = question.id
                                            }
                                        }
                                    }
                                    "slider" -> {
                                        fragment<InterviewSliderFragment>(route(question)) {
                                            argument(QUESTION_ID) {
                                                type = NavType.IntType
                                                defaultValue = question.id
                                            }
                                        }
                                    }
                                }
                            }
                        }.also {
                            // Setting the graph opens the start destination.
                            navController.graph = it.build()

                        }
                    }

                    // The listener is added after the graph is set. NavController reports the
                    // current destination to a newly added listener, so the first question's id
                    // reaches QuestionViewModel here.
                    navController.addOnDestinationChangedListener(this)
                }
                is InterviewViewState.InterviewNotLoaded -> {
                    // No interview to show, so the screen closes.
                    finish()
                }
                is InterviewViewState.InterviewNotUpdated -> {
                    binding.includeProgress.progressLoad.visibility = View.GONE
                    // Only the spinner is hidden; the next and back controls keep whatever state
                    // they had.
                    AppErrorManager.getInstance().errorManager(viewState.throwable)
                }
                InterviewViewState.InterviewUpdated -> {
                    // The conclusion dialog is posted one second after finish, on the main looper,
                    // and it reads the title and text from the view model at that moment.
                    finish()
                    Handler(Looper.getMainLooper()).postDelayed({
                        AppDialogs.getInstance().general(
                            interviewViewModel.conclusionTitle,
                            interviewViewModel.conclusionText
                        )
                            .isCancelable(false)
                            .withPositiveButtonListener(getString(R.string.button_ok), {}).show()
                    }, 1000)
                }
            }
        }

        questionViewModel.currentQuestion.observe(this) { question ->
            question?.let {
                binding.itwNext.run {
                    // A question with no children is treated as the last one: the button turns
                    // into Finish and sends the interview instead of loading the next question.
                    if (it.children.isEmpty()) {
                        text = getString(R.string.itw_button_finish)
                        setOnClickListener {
                            interviewViewModel.sendInterView()
                        }
                    } else {
                        text = getString(R.string.button_next)
                        setOnClickListener {
                            questionViewModel.loadNextQuestion()
                        }
                    }
                }
                // Navigation happens only when the current destination belongs to another
                // question. For example, on route "12/{QUESTION_ID}" question 12 does nothing,
                // while question 15 navigates to "15/15". This keeps an id that came from
                // onDestinationChanged from pushing the same destination again. With no current
                // destination, nothing happens.
                navController.currentDestination?.takeIf { it.route != route(question) }
                    ?.let {
                        navController.navigate(navigateRoute(question))
                    }
            } ?: LogUtils.e("load null question")
        }

        // INVISIBLE rather than GONE keeps the button's space in the layout when it is hidden.
        questionViewModel.isNextButtonEnabled().observe(this) {
            it?.let { visibility ->
                binding.itwNext.visibility = if (visibility) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
        }

    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The arrow is hidden on the first question, since there is nothing to step back to.
        binding.arrow.visibility =
            if (destination.id == controller.graph.startDestinationId) View.INVISIBLE else View.VISIBLE
        binding.arrow.setImageResource(
            if (destination.route == "/home") R.drawable.arrow_down else R.drawable.arrow_left
        )
        // getInt returns 0 when the argument is missing; the "/home" route clears the current
        // question id instead.
        questionViewModel.currentQuestionId.value =
            if (destination.route != "/home") {
                arguments?.getInt(QUESTION_ID)
            } else {
                null
            }
    }

    /**
     * The current answer is removed before navigating. If navigateUp fails on any destination
     * other than the start one, the default activity back handling runs. On the start destination
     * nothing further happens, so back on the first question does not close the screen.
     */
    override fun onBackPressed() {
        questionViewModel.currentQuestion.value?.id?.let { questionId ->
            interviewViewModel.removeAnswer(questionId)
        }
        if (navController.navigateUp().not() &&
            navController.currentDestination?.id != navController.graph.startDestinationId
        ) {
            super.onBackPressed()
        }
    }

    /**
     * Route pattern with a placeholder; it is used both to declare destinations and to compare
     * against destination.route.
     */
    private fun route(question: Question) =
        "${question.id}/{$QUESTION_ID}"

    /**
     * Concrete route that fills the placeholder with the question's own id.
     */
    private fun navigateRoute(question: Question) =
        "${question.id}/${question.id}"

    /**
     * Looked up on every access, so it only works after setContentView has put nav_host on screen.
     */
    private val navController: NavController
        get() {
            return Navigation.findNavController(this, R.id.nav_host)
        }

    // Shows the device dump download progress while the interview is open
    private val dumpBusListener: AppBusListener = object : AppBusListener {

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onDataDumpReceived(result: OnDeviceDataReceivedProgress) {
            // Only DUMP progress is shown. The isInitialized check skips events that arrive before
            // onCreate has inflated the binding.
            if (result.command == CommandsType.DUMP.command && this@InterviewScreen::binding.isInitialized) {
                binding.downloadingStatus.run {
                    visibility = View.VISIBLE
                    text = getString(R.string.device_details_download_progress)
                }

                binding.interviewProgressBar.apply {
                    // The maximum comes from the EXTRA_DUMP_SIZE extra and falls back to 0 when
                    // that extra is absent.
                    max = intent?.extras?.getInt("EXTRA_DUMP_SIZE") ?: 0
                    progress = result.size
                    // mutate keeps the color filter from changing other progress bars that share
                    // this drawable's state.
                    val drawable = progressDrawable.mutate()
                    drawable.colorFilter =
                        PorterDuffColorFilter(
                            ContextCompat.getColor(
                                this@InterviewScreen,
                                R.color.general_success_color
                            ), PorterDuff.Mode.SRC_IN
                        )
                    progressDrawable = drawable
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun getMessage(result: OnDeviceDataReceivedDone) {
            // When the DUMP transfer is done, only the status text changes to the analysis
            // message; the bar stays at its last progress.
            if (result.command == CommandsType.DUMP.command && this@InterviewScreen::binding.isInitialized) {
                binding.downloadingStatus.run {
                    visibility = View.VISIBLE
                    text = getString(R.string.device_details_download_analysis_in_progress)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops bus events from reaching this activity's views after it is destroyed.
        AppBusProvider.getInstance().unregisterBus(dumpBusListener)
    }
}
