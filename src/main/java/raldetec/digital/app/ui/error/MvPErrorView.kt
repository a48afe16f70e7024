package raldetec.digital.app.ui.error
