/*
 * Rebuilds the home screen's section list from a home response and shows it in the fragment's
 * adapter. The refresh indicator is turned off on every response. The list is rebuilt only when
 * the code is 0 and a model is present. Sections are appended in a fixed order: recommended,
 * chart, new playlists, brands, moods. A section is included only if its source list is non-null
 * and non-empty.
 */
package app.ui

import app.bridge.ApiResponse
import app.bridge.ResponseListener
import app.model2.CategoryModel
import app.model2.HomeSectionType
import app.request.HomeRequest

class HomeDataCallback(private val fragment: HomeFragment) : ResponseListener {

    override fun onResponse(response: ApiResponse) {

        fragment.run {

            // An unchecked cast, so any other ApiResponse type throws ClassCastException here.
            response as HomeRequest.HomeResponse

            // This runs before the code check, so failed responses also stop the pull-to-refresh
            // spinner.
            binding.refreshLayout.isRefreshing = false

            // Any non-zero code leaves the current items and adapter contents as they were.
            if (response.code == 0) {

                response.model?.run {

                    // Clearing first keeps repeated refreshes from stacking duplicate sections.
                    items.clear()

                    // Recommendations and top100 go in the fifth constructor slot, new playlists
                    // in the sixth, and brands and moods in the seventh. For example, if only
                    // top100 and moods are non-empty, items ends up as [chart section, mood
                    // section].
                    if (!recommendations.isNullOrEmpty()) {

                        items.add(
                            HomeSectionType(
                                HomeSectionType.RECOMMEND_VIEW.viewType,
                                CategoryModel(1, "Recommended", "", "RecommendView", recommendations, ArrayList(), ArrayList())
                            )
                        )
                    }

                    if (!top100.isNullOrEmpty()) {

                        items.add(
                            HomeSectionType(
                                HomeSectionType.CHART_VIEW.viewType,
                                CategoryModel(1, "#TOPCHART", "", "TopChartView", top100, ArrayList(), ArrayList())
                            )
                        )
                    }

                    if (!newPlaylists.isNullOrEmpty()) {

                        items.add(
                            HomeSectionType(
                                HomeSectionType.TOP_PLAYLIST_VIEW.viewType,
                                CategoryModel(1, "New Playlists", "", "TopPlaylistView", ArrayList(), newPlaylists, ArrayList())
                            )
                        )
                    }

                    if (!brands.isNullOrEmpty()) {

                        items.add(
                            HomeSectionType(
                                HomeSectionType.BRAND_VIEW.viewType,
                                CategoryModel(1, "Brands", "", "BrandView", ArrayList(), ArrayList(), brands)
                            )
                        )
                    }

                    if (!moods.isNullOrEmpty()) {

                        items.add(
                            HomeSectionType(
                                HomeSectionType.MOOD_VIEW.viewType,
                                CategoryModel(1, "Moods", "", "MoodView", ArrayList(), ArrayList(), moods)
                            )
                        )
                    }

                    // The adapter gets the same items list the fragment holds, not a copy made
                    // here.
                    newsAdapter.setList(items)
                }
            }
        }
    }
}
