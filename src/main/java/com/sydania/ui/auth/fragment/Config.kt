package com.sydania.ui.auth.fragment

object Config {
    /**
     * Page where a company books a demo, opened from the "try it first" button.
     */
    const val TRY_FIRST_URL = "https://www.service.example/book-demo"
}
