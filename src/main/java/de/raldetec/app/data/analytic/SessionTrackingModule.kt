package de.raldetec.app.data.analytic
