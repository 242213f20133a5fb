package se.misavex.feature.studyMenu
