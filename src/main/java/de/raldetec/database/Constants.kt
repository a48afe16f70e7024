package de.raldetec.database

// DATABASE ==========================

const val DB_VERSION = 7
