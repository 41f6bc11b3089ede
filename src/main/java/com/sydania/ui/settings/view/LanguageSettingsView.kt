package com.sydania.ui.settings.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.andfrankly.app.R
import com.sydania.extensions.showToast
import com.sydania.model.TopBarData
import com.sydania.ui.MainTabActivity
import com.sydania.ui.component.loading.ProgressDrawable
import com.sydania.ui.settings.SettingsPresenter
import com.sydania.ui.view.BaseControlView
import com.sydania.ui.view.TopBar
import com.sydania.utils.LanguageUtils

/**
 * Settings screen with one single-choice list for the app's language and one for the language of
 * the questions. A tap sends the choice; the presenter reports the result back here.
 */
class LanguageSettingsView(context: Context, private val presenter: SettingsPresenter) : BaseControlView(context, null) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val systemContainer: LinearLayout
    private val questionContainer: LinearLayout
    private val progress: ProgressBar

    init {
        addView(inflater.inflate(R.layout.view_language, null))
        findViewById<TopBar>(R.id.topBar).setData(
            TopBarData.builder("childView")
                .setTitle(context.resources.getString(R.string.cmn_settings_language))
                .setBackButtonListener { presenter.goBack() }
                .build()
        )
        systemContainer = findViewById(R.id.languageSystemContainer)
        questionContainer = findViewById(R.id.languageQuestionContainer)
        progress = findViewById(R.id.languageProgress)
        progress.indeterminateDrawable = ProgressDrawable(context, "spinner")
    }

    override fun onStart() {
        super.onStart()
        updateLangs()
    }

    /**
     * Rebuilds both lists from the supported languages, checking the chosen ones.
     */
    fun updateLangs() {
        val languages = presenter.languages
        fillList(systemContainer, languages?.systemLanguages, LanguageUtils.getLanguage()) {
            presenter.updateSystemLangRequest(systemContainer, it)
        }
        fillList(questionContainer, languages?.questionLanguages, LanguageUtils.getQuestionLanguage()) {
            presenter.updateQuestionLangRequest(questionContainer, it)
        }
    }

    private fun fillList(container: ViewGroup, languages: Map<String, String>?, selected: String, onPick: (String) -> Unit) {
        container.removeAllViews()
        languages?.forEach { (code, name) ->
            val row = inflater.inflate(R.layout.view_settings_detail_checkbox, container, false)
            row.findViewById<TextView>(R.id.viewSettingsDetailTitle).text = name
            row.tag = code
            row.setOnClickListener { onPick(code) }
            container.addView(row)
        }
        check(container, selected)
    }

    private fun check(container: ViewGroup, code: String) {
        for (i in 0 until container.childCount) {
            val row = container.getChildAt(i)
            row.findViewById<CompoundButton>(R.id.viewSettingsDetailToggle).isChecked = row.tag == code
        }
    }

    fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progress.visibility = View.GONE
    }

    /**
     * The server took the app language: it is stored and applied, and the main screen starts
     * again in it.
     */
    fun setUpdatedSystemLanguage(container: ViewGroup, lang: String) {
        check(container, lang)
        LanguageUtils.changeSystemLanguageFromResponse(lang)
        (context as MainTabActivity).recreateActivity()
    }

    fun showUpdateLangError(message: String?) {
        context.showToast(message ?: "")
    }
}
