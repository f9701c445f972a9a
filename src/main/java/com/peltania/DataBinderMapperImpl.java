/*
 * Maps Android layout resource ids and view tags to data-binding classes, so that a tagged root
 * view of a known layout yields a new ViewDataBinding of the matching type. A static
 * SparseIntArray turns each R.layout id into a private number from 1 to 227. getDataBinder
 * requires a non-null root tag and sends that number to one of five helper methods, one per block
 * of 50. The helper compares the tag with the single string it expects and then constructs the
 * binding. Two nested holder classes serve the reverse lookups: tag string to layout id, and
 * binding-resource number to name.
 */
package com.peltania;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltania.databinding.CoachAfterAllocationItemBindingImpl;
import com.peltania.databinding.CoachBeforeAllocationItemBindingImpl;
import com.peltania.databinding.CoachDownloadItemBindingImpl;
import com.peltania.databinding.CoachFinishNoteContentBindingImpl;
import com.peltania.databinding.CoachFragmentBindingImpl;
import com.peltania.databinding.CoachGameChooseContentBindingImpl;
import com.peltania.databinding.CoachGameCreateContentBindingImpl;
import com.peltania.databinding.CoachGameItemBindingImpl;
import com.peltania.databinding.CoachPlayerChooseContentBindingImpl;
import com.peltania.databinding.CoachPlayerItemBindingImpl;
import com.peltania.databinding.CoachScanItemBindingImpl;
import com.peltania.databinding.CoachScanResultContentBindingImpl;
import com.peltania.databinding.CoachSessionWarningModalBindingImpl;
import com.peltania.databinding.CompareAverageScreenBindingImpl;
import com.peltania.databinding.CompareFollowerScreenBindingImpl;
import com.peltania.databinding.CompareGameScreenBindingImpl;
import com.peltania.databinding.CompareItemBindingImpl;
import com.peltania.databinding.ComparePlayerScreenBindingImpl;
import com.peltania.databinding.ConnectableServiceItemBindingImpl;
import com.peltania.databinding.ConnectedServiceItemBindingImpl;
import com.peltania.databinding.DivisionFooterContentBindingImpl;
import com.peltania.databinding.DivisionFragmentBindingImpl;
import com.peltania.databinding.DivisionHeaderContentBindingImpl;
import com.peltania.databinding.DivisionHelpScreenBindingImpl;
import com.peltania.databinding.DivisionItemBindingImpl;
import com.peltania.databinding.DivisionStatusScreenBindingImpl;
import com.peltania.databinding.ExploreActivityFragmentBindingImpl;
import com.peltania.databinding.ExploreBallsFragmentBindingImpl;
import com.peltania.databinding.ExploreDistanceFragmentBindingImpl;
import com.peltania.databinding.ExploreSprintsFragmentBindingImpl;
import com.peltania.databinding.ExploreStatsScreenBindingImpl;
import com.peltania.databinding.FeedFragmentBindingImpl;
import com.peltania.databinding.FeedItemBottomContentBindingImpl;
import com.peltania.databinding.FeedItemMatchBindingImpl;
import com.peltania.databinding.FeedItemRunningBindingImpl;
import com.peltania.databinding.FeedItemTopContentBindingImpl;
import com.peltania.databinding.FeedItemTrainingBindingImpl;
import com.peltania.databinding.FeedNoDataBindingImpl;
import com.peltania.databinding.FifaPlayerContentBindingImpl;
import com.peltania.databinding.FollowItemBindingImpl;
import com.peltania.databinding.FollowScreenBindingImpl;
import com.peltania.databinding.FollowersFragmentBindingImpl;
import com.peltania.databinding.FollowingFragmentBindingImpl;
import com.peltania.databinding.GeneralDialogLoadBindingImpl;
import com.peltania.databinding.GeneralHexagonShapeViewBindingImpl;
import com.peltania.databinding.GeneralHorizontalDividerBindingImpl;
import com.peltania.databinding.GeneralLoaderBindingImpl;
import com.peltania.databinding.GeneralNoDataBindingImpl;
import com.peltania.databinding.GeneralRightArrowIconBindingImpl;
import com.peltania.databinding.GeneralScreenBindingImpl;
import com.peltania.databinding.GeneralStatsComparedViewBindingImpl;
import com.peltania.databinding.GeneralStatsExtendedView1BindingImpl;
import com.peltania.databinding.GeneralStatsExtendedViewPremiumBindingImpl;
import com.peltania.databinding.GeneralStatsViewBindingImpl;
import com.peltania.databinding.HighlightsBallsFragmentBindingImpl;
import com.peltania.databinding.HighlightsBallsInfoItemBindingImpl;
import com.peltania.databinding.HighlightsBallsProgressItemBindingImpl;
import com.peltania.databinding.HighlightsDistanceFragmentBindingImpl;
import com.peltania.databinding.HighlightsDistanceInfoItemBindingImpl;
import com.peltania.databinding.HighlightsDistanceProgressItemBindingImpl;
import com.peltania.databinding.HighlightsSprintsFragmentBindingImpl;
import com.peltania.databinding.HighlightsSprintsInfoItemBindingImpl;
import com.peltania.databinding.HighlightsSprintsProgressItemBindingImpl;
import com.peltania.databinding.InterviewCommentContentBindingImpl;
import com.peltania.databinding.InterviewDateTimeContentBindingImpl;
import com.peltania.databinding.InterviewDifficultyContentBindingImpl;
import com.peltania.databinding.InterviewGameGoalsAssistsContentBindingImpl;
import com.peltania.databinding.InterviewGameTitleContentBindingImpl;
import com.peltania.databinding.InterviewPhotoContentBindingImpl;
import com.peltania.databinding.InterviewPositionContentBindingImpl;
import com.peltania.databinding.InterviewProsContentBindingImpl;
import com.peltania.databinding.InterviewScoreContentBindingImpl;
import com.peltania.databinding.InterviewSessionContentBindingImpl;
import com.peltania.databinding.InterviewToastContentBindingImpl;
import com.peltania.databinding.LeaderUnlockContentBindingImpl;
import com.peltania.databinding.LeaderWaitingContentBindingImpl;
import com.peltania.databinding.LookupFollowerItemBindingImpl;
import com.peltania.databinding.LookupFollowersContentBindingImpl;
import com.peltania.databinding.LookupGameContentBindingImpl;
import com.peltania.databinding.LookupGameItemBindingImpl;
import com.peltania.databinding.LookupPlayerItemBindingImpl;
import com.peltania.databinding.LookupPlayersContentBindingImpl;
import com.peltania.databinding.MainScreenBindingImpl;
import com.peltania.databinding.NotificationItemBindingImpl;
import com.peltania.databinding.NotificationsFragmentBindingImpl;
import com.peltania.databinding.ObjectiveAddScreenBindingImpl;
import com.peltania.databinding.ObjectiveChooseItemBindingImpl;
import com.peltania.databinding.ObjectiveDeleteContentBindingImpl;
import com.peltania.databinding.ObjectiveItemBindingImpl;
import com.peltania.databinding.ObjectivesFragmentBindingImpl;
import com.peltania.databinding.ObjectivesScreenBindingImpl;
import com.peltania.databinding.PremiumLockContentBindingImpl;
import com.peltania.databinding.ProfileConfidentialityScreenBindingImpl;
import com.peltania.databinding.ProfileDeleteScreenBindingImpl;
import com.peltania.databinding.ProfileFragmentBindingImpl;
import com.peltania.databinding.ProfileGeneralScreenBindingImpl;
import com.peltania.databinding.ProfileImageDialogContentBindingImpl;
import com.peltania.databinding.ProfileInputScreenBindingImpl;
import com.peltania.databinding.ProfileOneMomentContentBindingImpl;
import com.peltania.databinding.ProfilePasswordScreenBindingImpl;
import com.peltania.databinding.ProfilePrefsScreenBindingImpl;
import com.peltania.databinding.ProfileServicesScreenBindingImpl;
import com.peltania.databinding.ProfileSettingsScreenBindingImpl;
import com.peltania.databinding.ProfileShareScreenBindingImpl;
import com.peltania.databinding.ProfileStatsItemBindingImpl;
import com.peltania.databinding.ProfileSubscriptionScreenBindingImpl;
import com.peltania.databinding.ProgressCalendarItemBindingImpl;
import com.peltania.databinding.ProgressExplainContentBindingImpl;
import com.peltania.databinding.ProgressFilterBlockBindingImpl;
import com.peltania.databinding.ProgressFragmentBindingImpl;
import com.peltania.databinding.ProgressGraphBlockBindingImpl;
import com.peltania.databinding.ProgressGraphBlockItemBindingImpl;
import com.peltania.databinding.ProgressInfoBlockBindingImpl;
import com.peltania.databinding.ProgressNoDataBlockBindingImpl;
import com.peltania.databinding.ProgressScreenBindingImpl;
import com.peltania.databinding.ProgressSectionContentBindingImpl;
import com.peltania.databinding.ProgressSectionItemBindingImpl;
import com.peltania.databinding.ProgressTitleBlockBindingImpl;
import com.peltania.databinding.PurchaseScreenBindingImpl;
import com.peltania.databinding.RankingFragmentBindingImpl;
import com.peltania.databinding.RecordSectionItemBindingImpl;
import com.peltania.databinding.RecordsFragmentBindingImpl;
import com.peltania.databinding.RecordsSectionContentBindingImpl;
import com.peltania.databinding.ReportDivisionBlockBindingImpl;
import com.peltania.databinding.ReportGameBlockBindingImpl;
import com.peltania.databinding.ReportImpressiveBlockBindingImpl;
import com.peltania.databinding.ReportImpressiveBlockItemBindingImpl;
import com.peltania.databinding.ReportImpressiveExplainContentBindingImpl;
import com.peltania.databinding.ReportProgressBlockBindingImpl;
import com.peltania.databinding.ReportProgressBlockItemBindingImpl;
import com.peltania.databinding.ReportProgressionExplainContentBindingImpl;
import com.peltania.databinding.ReportScreenBindingImpl;
import com.peltania.databinding.ReportShareBlockBindingImpl;
import com.peltania.databinding.ReportShareScreenBindingImpl;
import com.peltania.databinding.ReportStatsBlockBindingImpl;
import com.peltania.databinding.ReportSubscribeBlockBindingImpl;
import com.peltania.databinding.ResetPassDoneScreenBindingImpl;
import com.peltania.databinding.ResetPassScreenBindingImpl;
import com.peltania.databinding.ScanFragmentBindingImpl;
import com.peltania.databinding.ScanItemContentBindingImpl;
import com.peltania.databinding.ScreenFootbarGoldCodeEntryBindingImpl;
import com.peltania.databinding.SearchCountryItemBindingImpl;
import com.peltania.databinding.SearchCountryScreenBindingImpl;
import com.peltania.databinding.SearchFavClubItemBindingImpl;
import com.peltania.databinding.SearchFavClubScreenBindingImpl;
import com.peltania.databinding.SearchItemBindingImpl;
import com.peltania.databinding.SearchScreenBindingImpl;
import com.peltania.databinding.ServiceConfirmContentBindingImpl;
import com.peltania.databinding.ServiceConsentScreenBindingImpl;
import com.peltania.databinding.ServicesScreenBindingImpl;
import com.peltania.databinding.SessionAroundDetailsScreenBindingImpl;
import com.peltania.databinding.SessionAroundHeaderBindingImpl;
import com.peltania.databinding.SessionAroundItemBindingImpl;
import com.peltania.databinding.SessionAroundScreenBindingImpl;
import com.peltania.databinding.SessionAroundStyleContentBindingImpl;
import com.peltania.databinding.SessionAroundUserBindingImpl;
import com.peltania.databinding.SessionCompareFragmentBindingImpl;
import com.peltania.databinding.SessionDeleteContentBindingImpl;
import com.peltania.databinding.SessionDetailsAroundContentBindingImpl;
import com.peltania.databinding.SessionDetailsFragmentBindingImpl;
import com.peltania.databinding.SessionDetailsHeaderMatchBindingImpl;
import com.peltania.databinding.SessionDetailsHeaderRunningBindingImpl;
import com.peltania.databinding.SessionDetailsHeaderTrainingBindingImpl;
import com.peltania.databinding.SessionDetailsHighlightsContentBindingImpl;
import com.peltania.databinding.SessionDetailsScreenBindingImpl;
import com.peltania.databinding.SessionDistanceItemBindingImpl;
import com.peltania.databinding.SessionMatchCoverPickContentBindingImpl;
import com.peltania.databinding.SessionMatchEditCommentContentBindingImpl;
import com.peltania.databinding.SessionMatchEditDifficultyContentBindingImpl;
import com.peltania.databinding.SessionMatchEditGoalsAssistsContentBindingImpl;
import com.peltania.databinding.SessionMatchEditPhotoContentBindingImpl;
import com.peltania.databinding.SessionMatchEditPositionContentBindingImpl;
import com.peltania.databinding.SessionMatchEditProsContentBindingImpl;
import com.peltania.databinding.SessionMatchEditScoreContentBindingImpl;
import com.peltania.databinding.SessionMatchEditScreenBindingImpl;
import com.peltania.databinding.SessionMatchEditTimeContentBindingImpl;
import com.peltania.databinding.SessionMatchEditTitleContentBindingImpl;
import com.peltania.databinding.SessionMatchEditTypeContentBindingImpl;
import com.peltania.databinding.SessionMatchFragmentBindingImpl;
import com.peltania.databinding.SessionRecordItemBindingImpl;
import com.peltania.databinding.SessionReportAnalysisAiBindingImpl;
import com.peltania.databinding.SessionReportAnalysisContentBindingImpl;
import com.peltania.databinding.SessionReportAnalysisStatsBindingImpl;
import com.peltania.databinding.SessionReportCommContentBindingImpl;
import com.peltania.databinding.SessionReportFragmentBindingImpl;
import com.peltania.databinding.SessionReportPhysicalContentBindingImpl;
import com.peltania.databinding.SessionReportRecordsContentBindingImpl;
import com.peltania.databinding.SessionReportStatsContentBindingImpl;
import com.peltania.databinding.SessionReportTechnicalContentBindingImpl;
import com.peltania.databinding.SessionRunningEditScreenBindingImpl;
import com.peltania.databinding.SessionRunningFragmentBindingImpl;
import com.peltania.databinding.SessionShareAllScreenBindingImpl;
import com.peltania.databinding.SessionShareRunningScreenBindingImpl;
import com.peltania.databinding.SessionShareTrainingScreenBindingImpl;
import com.peltania.databinding.SessionStatItemBindingImpl;
import com.peltania.databinding.SessionStatsFragmentBindingImpl;
import com.peltania.databinding.SessionTrainingEditScreenBindingImpl;
import com.peltania.databinding.SessionTrainingFragmentBindingImpl;
import com.peltania.databinding.SessionTrainingTypeItemBindingImpl;
import com.peltania.databinding.SessionsScreenBindingImpl;
import com.peltania.databinding.SignInScreenBindingImpl;
import com.peltania.databinding.SignUpScreenBindingImpl;
import com.peltania.databinding.StatsSectionsOneContentBindingImpl;
import com.peltania.databinding.StatsSectionsThreeContentBindingImpl;
import com.peltania.databinding.StatsSectionsTwoContentBindingImpl;
import com.peltania.databinding.ToolbarAppBindingImpl;
import com.peltania.databinding.ToolbarAppLogoBindingImpl;
import com.peltania.databinding.TrackerInterviewScreenBindingImpl;
import com.peltania.databinding.TrackerInterviewWarningModalBindingImpl;
import com.peltania.databinding.TrackerLockScreenBindingImpl;
import com.peltania.databinding.TrackerLockWarningModalBindingImpl;
import com.peltania.databinding.TrackerRenameContentBindingImpl;
import com.peltania.databinding.TrackerScreenBindingImpl;
import com.peltania.databinding.UserInfoCumulativeContentBindingImpl;
import com.peltania.databinding.UserInfoFragmentBindingImpl;
import com.peltania.databinding.UserInfoHeaderContentBindingImpl;
import com.peltania.databinding.UserInfoPrivateContentBindingImpl;
import com.peltania.databinding.UserInfoScoreContentBindingImpl;
import com.peltania.databinding.UserProfileScreenBindingImpl;
import com.peltania.databinding.UserReportItemBindingImpl;
import com.peltania.databinding.UserReportsFragmentBindingImpl;
import com.peltania.databinding.UserSessionItemBackBindingImpl;
import com.peltania.databinding.UserSessionItemBindingImpl;
import com.peltania.databinding.UserSessionItemFrontBindingImpl;
import com.peltania.databinding.UserSessionsFragmentBindingImpl;
import com.peltania.databinding.UserStatsFragmentBindingImpl;
import com.peltania.databinding.VersionUpdateContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract with static state only. The tables are filled
 * during class initialization, so instances carry no fields and every instance shares the same
 * lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private numbers start at 1 because SparseIntArray.get yields 0 for a missing key, and
   * getDataBinder treats 0 as "no entry". Numbers 1 to 50 go to internalGetViewDataBinding0, since
   * (1-1)/50 = 0.
   */
  private static final int LAYOUT_COACHAFTERALLOCATIONITEM = 1;

  private static final int LAYOUT_COACHBEFOREALLOCATIONITEM = 2;

  private static final int LAYOUT_COACHDOWNLOADITEM = 3;

  private static final int LAYOUT_COACHFINISHNOTECONTENT = 4;

  /**
   * Number 5; (5-1)/50 = 0, so coach_fragment is built by the first helper like every other coach
   * layout numbered 1 to 13.
   */
  private static final int LAYOUT_COACHFRAGMENT = 5;

  private static final int LAYOUT_COACHGAMECHOOSECONTENT = 6;

  private static final int LAYOUT_COACHGAMECREATECONTENT = 7;

  private static final int LAYOUT_COACHGAMEITEM = 8;

  private static final int LAYOUT_COACHPLAYERCHOOSECONTENT = 9;

  private static final int LAYOUT_COACHPLAYERITEM = 10;

  private static final int LAYOUT_COACHSCANITEM = 11;

  private static final int LAYOUT_COACHSCANRESULTCONTENT = 12;

  private static final int LAYOUT_COACHSESSIONWARNINGMODAL = 13;

  /**
   * Number 14 starts the compare layouts; (14-1)/50 = 0 keeps them in the first helper.
   */
  private static final int LAYOUT_COMPAREAVERAGESCREEN = 14;

  private static final int LAYOUT_COMPAREFOLLOWERSCREEN = 15;

  private static final int LAYOUT_COMPAREGAMESCREEN = 16;

  private static final int LAYOUT_COMPAREITEM = 17;

  private static final int LAYOUT_COMPAREPLAYERSCREEN = 18;

  private static final int LAYOUT_CONNECTABLESERVICEITEM = 19;

  private static final int LAYOUT_CONNECTEDSERVICEITEM = 20;

  private static final int LAYOUT_DIVISIONFOOTERCONTENT = 21;

  private static final int LAYOUT_DIVISIONFRAGMENT = 22;

  private static final int LAYOUT_DIVISIONHEADERCONTENT = 23;

  private static final int LAYOUT_DIVISIONHELPSCREEN = 24;

  private static final int LAYOUT_DIVISIONITEM = 25;

  private static final int LAYOUT_DIVISIONSTATUSSCREEN = 26;

  /**
   * Number 27 opens the explore group, still in block 0 because (27-1)/50 = 0.
   */
  private static final int LAYOUT_EXPLOREACTIVITYFRAGMENT = 27;

  private static final int LAYOUT_EXPLOREBALLSFRAGMENT = 28;

  private static final int LAYOUT_EXPLOREDISTANCEFRAGMENT = 29;

  private static final int LAYOUT_EXPLORESPRINTSFRAGMENT = 30;

  private static final int LAYOUT_EXPLORESTATSSCREEN = 31;

  private static final int LAYOUT_FEEDFRAGMENT = 32;

  private static final int LAYOUT_FEEDITEMBOTTOMCONTENT = 33;

  private static final int LAYOUT_FEEDITEMMATCH = 34;

  private static final int LAYOUT_FEEDITEMRUNNING = 35;

  private static final int LAYOUT_FEEDITEMTOPCONTENT = 36;

  private static final int LAYOUT_FEEDITEMTRAINING = 37;

  private static final int LAYOUT_FEEDNODATA = 38;

  /**
   * Number 39 is the last number before the follow layouts, whose values are declared out of order
   * below.
   */
  private static final int LAYOUT_FIFAPLAYERCONTENT = 39;

  /**
   * The next four values are declared as 42, 43, 40, 41. The values follow the alphabetical order
   * of the underscore layout names, where follow_item and follow_screen sort before
   * followers_fragment because '_' precedes 'e'. Declaration order does not affect them.
   */
  private static final int LAYOUT_FOLLOWERSFRAGMENT = 42;

  private static final int LAYOUT_FOLLOWINGFRAGMENT = 43;

  /**
   * Each number must be unique and lie inside the block of the helper whose switch holds its case.
   * 40 gives (40-1)/50 = 0, helper 0. If it were renumbered to 60, it would be routed to helper 1,
   * which has no case for it, and getDataBinder would return null.
   */
  private static final int LAYOUT_FOLLOWITEM = 40;

  /**
   * 41 completes the contiguous run 39, 40, 41, 42, 43 across fifa_player_content and the four
   * follow layouts.
   */
  private static final int LAYOUT_FOLLOWSCREEN = 41;

  /**
   * Number 44 starts the general layouts; their numbers 44 to 54 straddle the first block boundary
   * at 50.
   */
  private static final int LAYOUT_GENERALDIALOGLOAD = 44;

  private static final int LAYOUT_GENERALHEXAGONSHAPEVIEW = 45;

  private static final int LAYOUT_GENERALHORIZONTALDIVIDER = 46;

  private static final int LAYOUT_GENERALLOADER = 47;

  private static final int LAYOUT_GENERALNODATA = 48;

  private static final int LAYOUT_GENERALRIGHTARROWICON = 49;

  /**
   * Number 50 is the last number of the first block. (50-1)/50 = 49/50 = 0, so general_screen is
   * the final case of internalGetViewDataBinding0.
   */
  private static final int LAYOUT_GENERALSCREEN = 50;

  /**
   * Number 51 opens the second block. (51-1)/50 = 1 routes general_stats_compared_view to
   * internalGetViewDataBinding1, even though its name groups it with the general layouts before
   * it.
   */
  private static final int LAYOUT_GENERALSTATSCOMPAREDVIEW = 51;

  /**
   * The layout name itself ends in _1, so the expected tag is general_stats_extended_view_1
   * followed by the _0 suffix that all tags here carry.
   */
  private static final int LAYOUT_GENERALSTATSEXTENDEDVIEW1 = 52;

  private static final int LAYOUT_GENERALSTATSEXTENDEDVIEWPREMIUM = 53;

  private static final int LAYOUT_GENERALSTATSVIEW = 54;

  /**
   * Number 55 starts the highlights layouts. All nine of them, 55 to 63, satisfy (n-1)/50 = 1.
   */
  private static final int LAYOUT_HIGHLIGHTSBALLSFRAGMENT = 55;

  private static final int LAYOUT_HIGHLIGHTSBALLSINFOITEM = 56;

  private static final int LAYOUT_HIGHLIGHTSBALLSPROGRESSITEM = 57;

  private static final int LAYOUT_HIGHLIGHTSDISTANCEFRAGMENT = 58;

  private static final int LAYOUT_HIGHLIGHTSDISTANCEINFOITEM = 59;

  private static final int LAYOUT_HIGHLIGHTSDISTANCEPROGRESSITEM = 60;

  private static final int LAYOUT_HIGHLIGHTSSPRINTSFRAGMENT = 61;

  private static final int LAYOUT_HIGHLIGHTSSPRINTSINFOITEM = 62;

  private static final int LAYOUT_HIGHLIGHTSSPRINTSPROGRESSITEM = 63;

  /**
   * Number 64 starts the eleven interview layouts, 64 to 74, all handled by the second helper.
   */
  private static final int LAYOUT_INTERVIEWCOMMENTCONTENT = 64;

  private static final int LAYOUT_INTERVIEWDATETIMECONTENT = 65;

  private static final int LAYOUT_INTERVIEWDIFFICULTYCONTENT = 66;

  private static final int LAYOUT_INTERVIEWGAMEGOALSASSISTSCONTENT = 67;

  private static final int LAYOUT_INTERVIEWGAMETITLECONTENT = 68;

  private static final int LAYOUT_INTERVIEWPHOTOCONTENT = 69;

  private static final int LAYOUT_INTERVIEWPOSITIONCONTENT = 70;

  private static final int LAYOUT_INTERVIEWPROSCONTENT = 71;

  private static final int LAYOUT_INTERVIEWSCORECONTENT = 72;

  private static final int LAYOUT_INTERVIEWSESSIONCONTENT = 73;

  private static final int LAYOUT_INTERVIEWTOASTCONTENT = 74;

  private static final int LAYOUT_LEADERUNLOCKCONTENT = 75;

  private static final int LAYOUT_LEADERWAITINGCONTENT = 76;

  private static final int LAYOUT_LOOKUPFOLLOWERITEM = 77;

  private static final int LAYOUT_LOOKUPFOLLOWERSCONTENT = 78;

  private static final int LAYOUT_LOOKUPGAMECONTENT = 79;

  private static final int LAYOUT_LOOKUPGAMEITEM = 80;

  private static final int LAYOUT_LOOKUPPLAYERITEM = 81;

  private static final int LAYOUT_LOOKUPPLAYERSCONTENT = 82;

  /**
   * Number 83; (83-1)/50 = 82/50 = 1, so main_screen is resolved by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_MAINSCREEN = 83;

  private static final int LAYOUT_NOTIFICATIONITEM = 84;

  private static final int LAYOUT_NOTIFICATIONSFRAGMENT = 85;

  private static final int LAYOUT_OBJECTIVEADDSCREEN = 86;

  private static final int LAYOUT_OBJECTIVECHOOSEITEM = 87;

  private static final int LAYOUT_OBJECTIVEDELETECONTENT = 88;

  private static final int LAYOUT_OBJECTIVEITEM = 89;

  private static final int LAYOUT_OBJECTIVESFRAGMENT = 90;

  private static final int LAYOUT_OBJECTIVESSCREEN = 91;

  private static final int LAYOUT_PREMIUMLOCKCONTENT = 92;

  private static final int LAYOUT_PROFILECONFIDENTIALITYSCREEN = 93;

  private static final int LAYOUT_PROFILEDELETESCREEN = 94;

  private static final int LAYOUT_PROFILEFRAGMENT = 95;

  private static final int LAYOUT_PROFILEGENERALSCREEN = 96;

  private static final int LAYOUT_PROFILEIMAGEDIALOGCONTENT = 97;

  private static final int LAYOUT_PROFILEINPUTSCREEN = 98;

  private static final int LAYOUT_PROFILEONEMOMENTCONTENT = 99;

  /**
   * Number 100 closes the second block. (100-1)/50 = 99/50 = 1 keeps profile_password_screen in
   * helper 1, while profile_prefs_screen at 101 moves to helper 2.
   */
  private static final int LAYOUT_PROFILEPASSWORDSCREEN = 100;

  /**
   * Number 101 opens the third block: (101-1)/50 = 2.
   */
  private static final int LAYOUT_PROFILEPREFSSCREEN = 101;

  private static final int LAYOUT_PROFILESERVICESSCREEN = 102;

  private static final int LAYOUT_PROFILESETTINGSSCREEN = 103;

  private static final int LAYOUT_PROFILESHARESCREEN = 104;

  private static final int LAYOUT_PROFILESTATSITEM = 105;

  private static final int LAYOUT_PROFILESUBSCRIPTIONSCREEN = 106;

  /**
   * Number 107 starts the twelve progress layouts, 107 to 118, all in block 2.
   */
  private static final int LAYOUT_PROGRESSCALENDARITEM = 107;

  private static final int LAYOUT_PROGRESSEXPLAINCONTENT = 108;

  private static final int LAYOUT_PROGRESSFILTERBLOCK = 109;

  private static final int LAYOUT_PROGRESSFRAGMENT = 110;

  private static final int LAYOUT_PROGRESSGRAPHBLOCK = 111;

  private static final int LAYOUT_PROGRESSGRAPHBLOCKITEM = 112;

  private static final int LAYOUT_PROGRESSINFOBLOCK = 113;

  private static final int LAYOUT_PROGRESSNODATABLOCK = 114;

  private static final int LAYOUT_PROGRESSSCREEN = 115;

  private static final int LAYOUT_PROGRESSSECTIONCONTENT = 116;

  private static final int LAYOUT_PROGRESSSECTIONITEM = 117;

  private static final int LAYOUT_PROGRESSTITLEBLOCK = 118;

  private static final int LAYOUT_PURCHASESCREEN = 119;

  private static final int LAYOUT_RANKINGFRAGMENT = 120;

  private static final int LAYOUT_RECORDSECTIONITEM = 121;

  private static final int LAYOUT_RECORDSFRAGMENT = 122;

  private static final int LAYOUT_RECORDSSECTIONCONTENT = 123;

  /**
   * Number 124 starts the report layouts, 124 to 136, in the third helper.
   */
  private static final int LAYOUT_REPORTDIVISIONBLOCK = 124;

  private static final int LAYOUT_REPORTGAMEBLOCK = 125;

  private static final int LAYOUT_REPORTIMPRESSIVEBLOCK = 126;

  private static final int LAYOUT_REPORTIMPRESSIVEBLOCKITEM = 127;

  private static final int LAYOUT_REPORTIMPRESSIVEEXPLAINCONTENT = 128;

  private static final int LAYOUT_REPORTPROGRESSBLOCK = 129;

  private static final int LAYOUT_REPORTPROGRESSBLOCKITEM = 130;

  private static final int LAYOUT_REPORTPROGRESSIONEXPLAINCONTENT = 131;

  private static final int LAYOUT_REPORTSCREEN = 132;

  private static final int LAYOUT_REPORTSHAREBLOCK = 133;

  private static final int LAYOUT_REPORTSHARESCREEN = 134;

  private static final int LAYOUT_REPORTSTATSBLOCK = 135;

  private static final int LAYOUT_REPORTSUBSCRIBEBLOCK = 136;

  private static final int LAYOUT_RESETPASSDONESCREEN = 137;

  private static final int LAYOUT_RESETPASSSCREEN = 138;

  private static final int LAYOUT_SCANFRAGMENT = 139;

  private static final int LAYOUT_SCANITEMCONTENT = 140;

  /**
   * Number 141; (141-1)/50 = 2.
   */
  private static final int LAYOUT_SCREENFOOTBARGOLDCODEENTRY = 141;

  private static final int LAYOUT_SEARCHCOUNTRYITEM = 142;

  private static final int LAYOUT_SEARCHCOUNTRYSCREEN = 143;

  private static final int LAYOUT_SEARCHFAVCLUBITEM = 144;

  private static final int LAYOUT_SEARCHFAVCLUBSCREEN = 145;

  private static final int LAYOUT_SEARCHITEM = 146;

  private static final int LAYOUT_SEARCHSCREEN = 147;

  private static final int LAYOUT_SERVICECONFIRMCONTENT = 148;

  private static final int LAYOUT_SERVICECONSENTSCREEN = 149;

  /**
   * Number 150 closes the third block. (150-1)/50 = 149/50 = 2.
   */
  private static final int LAYOUT_SERVICESSCREEN = 150;

  /**
   * Number 151 opens the fourth block. (151-1)/50 = 3 sends the session layouts to
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_SESSIONAROUNDDETAILSSCREEN = 151;

  private static final int LAYOUT_SESSIONAROUNDHEADER = 152;

  private static final int LAYOUT_SESSIONAROUNDITEM = 153;

  private static final int LAYOUT_SESSIONAROUNDSCREEN = 154;

  private static final int LAYOUT_SESSIONAROUNDSTYLECONTENT = 155;

  private static final int LAYOUT_SESSIONAROUNDUSER = 156;

  private static final int LAYOUT_SESSIONCOMPAREFRAGMENT = 157;

  private static final int LAYOUT_SESSIONDELETECONTENT = 158;

  private static final int LAYOUT_SESSIONDETAILSAROUNDCONTENT = 159;

  private static final int LAYOUT_SESSIONDETAILSFRAGMENT = 160;

  private static final int LAYOUT_SESSIONDETAILSHEADERMATCH = 161;

  private static final int LAYOUT_SESSIONDETAILSHEADERRUNNING = 162;

  private static final int LAYOUT_SESSIONDETAILSHEADERTRAINING = 163;

  private static final int LAYOUT_SESSIONDETAILSHIGHLIGHTSCONTENT = 164;

  private static final int LAYOUT_SESSIONDETAILSSCREEN = 165;

  private static final int LAYOUT_SESSIONDISTANCEITEM = 166;

  /**
   * Number 167 starts the run of session match layouts, 167 to 179, in block 3.
   */
  private static final int LAYOUT_SESSIONMATCHCOVERPICKCONTENT = 167;

  private static final int LAYOUT_SESSIONMATCHEDITCOMMENTCONTENT = 168;

  private static final int LAYOUT_SESSIONMATCHEDITDIFFICULTYCONTENT = 169;

  private static final int LAYOUT_SESSIONMATCHEDITGOALSASSISTSCONTENT = 170;

  private static final int LAYOUT_SESSIONMATCHEDITPHOTOCONTENT = 171;

  private static final int LAYOUT_SESSIONMATCHEDITPOSITIONCONTENT = 172;

  private static final int LAYOUT_SESSIONMATCHEDITPROSCONTENT = 173;

  private static final int LAYOUT_SESSIONMATCHEDITSCORECONTENT = 174;

  private static final int LAYOUT_SESSIONMATCHEDITSCREEN = 175;

  private static final int LAYOUT_SESSIONMATCHEDITTIMECONTENT = 176;

  private static final int LAYOUT_SESSIONMATCHEDITTITLECONTENT = 177;

  private static final int LAYOUT_SESSIONMATCHEDITTYPECONTENT = 178;

  private static final int LAYOUT_SESSIONMATCHFRAGMENT = 179;

  private static final int LAYOUT_SESSIONRECORDITEM = 180;

  /**
   * Number 181; (181-1)/50 = 3.
   */
  private static final int LAYOUT_SESSIONREPORTANALYSISAI = 181;

  private static final int LAYOUT_SESSIONREPORTANALYSISCONTENT = 182;

  private static final int LAYOUT_SESSIONREPORTANALYSISSTATS = 183;

  private static final int LAYOUT_SESSIONREPORTCOMMCONTENT = 184;

  private static final int LAYOUT_SESSIONREPORTFRAGMENT = 185;

  private static final int LAYOUT_SESSIONREPORTPHYSICALCONTENT = 186;

  private static final int LAYOUT_SESSIONREPORTRECORDSCONTENT = 187;

  private static final int LAYOUT_SESSIONREPORTSTATSCONTENT = 188;

  private static final int LAYOUT_SESSIONREPORTTECHNICALCONTENT = 189;

  private static final int LAYOUT_SESSIONRUNNINGEDITSCREEN = 190;

  private static final int LAYOUT_SESSIONRUNNINGFRAGMENT = 191;

  private static final int LAYOUT_SESSIONSHAREALLSCREEN = 192;

  private static final int LAYOUT_SESSIONSHARERUNNINGSCREEN = 193;

  /**
   * Number 194 is followed in declaration order by 200, then the sequence resumes at 195.
   */
  private static final int LAYOUT_SESSIONSHARETRAININGSCREEN = 194;

  /**
   * sessions_screen sorts after every session_ layout name because '_' precedes 's'. It therefore
   * takes 200, the last number of block 3, although it is declared here between 194 and 195.
   * (200-1)/50 = 3 keeps it in the same helper as those neighbours.
   */
  private static final int LAYOUT_SESSIONSSCREEN = 200;

  /**
   * Numbering resumes at 195 after the out-of-order 200 above.
   */
  private static final int LAYOUT_SESSIONSTATITEM = 195;

  private static final int LAYOUT_SESSIONSTATSFRAGMENT = 196;

  private static final int LAYOUT_SESSIONTRAININGEDITSCREEN = 197;

  private static final int LAYOUT_SESSIONTRAININGFRAGMENT = 198;

  /**
   * Number 199, the highest value among the session_training layouts.
   */
  private static final int LAYOUT_SESSIONTRAININGTYPEITEM = 199;

  /**
   * Number 201 opens the fifth and last block. (201-1)/50 = 4 selects internalGetViewDataBinding4.
   */
  private static final int LAYOUT_SIGNINSCREEN = 201;

  private static final int LAYOUT_SIGNUPSCREEN = 202;

  private static final int LAYOUT_STATSSECTIONSONECONTENT = 203;

  private static final int LAYOUT_STATSSECTIONSTHREECONTENT = 204;

  private static final int LAYOUT_STATSSECTIONSTWOCONTENT = 205;

  private static final int LAYOUT_TOOLBARAPP = 206;

  private static final int LAYOUT_TOOLBARAPPLOGO = 207;

  /**
   * Number 208 starts the six tracker layouts, 208 to 213.
   */
  private static final int LAYOUT_TRACKERINTERVIEWSCREEN = 208;

  private static final int LAYOUT_TRACKERINTERVIEWWARNINGMODAL = 209;

  private static final int LAYOUT_TRACKERLOCKSCREEN = 210;

  private static final int LAYOUT_TRACKERLOCKWARNINGMODAL = 211;

  private static final int LAYOUT_TRACKERRENAMECONTENT = 212;

  private static final int LAYOUT_TRACKERSCREEN = 213;

  /**
   * Number 214 starts the user layouts, which run to 226.
   */
  private static final int LAYOUT_USERINFOCUMULATIVECONTENT = 214;

  private static final int LAYOUT_USERINFOFRAGMENT = 215;

  private static final int LAYOUT_USERINFOHEADERCONTENT = 216;

  private static final int LAYOUT_USERINFOPRIVATECONTENT = 217;

  private static final int LAYOUT_USERINFOSCORECONTENT = 218;

  private static final int LAYOUT_USERPROFILESCREEN = 219;

  private static final int LAYOUT_USERREPORTITEM = 220;

  private static final int LAYOUT_USERREPORTSFRAGMENT = 221;

  private static final int LAYOUT_USERSESSIONITEM = 222;

  private static final int LAYOUT_USERSESSIONITEMBACK = 223;

  private static final int LAYOUT_USERSESSIONITEMFRONT = 224;

  private static final int LAYOUT_USERSESSIONSFRAGMENT = 225;

  private static final int LAYOUT_USERSTATSFRAGMENT = 226;

  /**
   * Number 227 is the highest. It equals the initial capacity of both lookup tables and the number
   * of entries put into each. (227-1)/50 = 4, so it stays in the last helper.
   */
  private static final int LAYOUT_VERSIONUPDATECONTENT = 227;

  /**
   * Keyed by R.layout resource id and valued by the private numbers above. Any layout id not put
   * below reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(227);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // The order of the put calls does not matter. What matters is that each resource id maps to a
    // number whose case sits in the helper chosen by (n-1)/50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_after_allocation_item, LAYOUT_COACHAFTERALLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_before_allocation_item, LAYOUT_COACHBEFOREALLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_download_item, LAYOUT_COACHDOWNLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_finish_note_content, LAYOUT_COACHFINISHNOTECONTENT);
    // coach_fragment maps to 5, within block 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_fragment, LAYOUT_COACHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_game_choose_content, LAYOUT_COACHGAMECHOOSECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_game_create_content, LAYOUT_COACHGAMECREATECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_game_item, LAYOUT_COACHGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_player_choose_content, LAYOUT_COACHPLAYERCHOOSECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_player_item, LAYOUT_COACHPLAYERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_scan_item, LAYOUT_COACHSCANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_scan_result_content, LAYOUT_COACHSCANRESULTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_session_warning_modal, LAYOUT_COACHSESSIONWARNINGMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compare_average_screen, LAYOUT_COMPAREAVERAGESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compare_follower_screen, LAYOUT_COMPAREFOLLOWERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compare_game_screen, LAYOUT_COMPAREGAMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compare_item, LAYOUT_COMPAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compare_player_screen, LAYOUT_COMPAREPLAYERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connectable_service_item, LAYOUT_CONNECTABLESERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connected_service_item, LAYOUT_CONNECTEDSERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.division_footer_content, LAYOUT_DIVISIONFOOTERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.division_fragment, LAYOUT_DIVISIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.division_header_content, LAYOUT_DIVISIONHEADERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.division_help_screen, LAYOUT_DIVISIONHELPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.division_item, LAYOUT_DIVISIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.division_status_screen, LAYOUT_DIVISIONSTATUSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_activity_fragment, LAYOUT_EXPLOREACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_balls_fragment, LAYOUT_EXPLOREBALLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_distance_fragment, LAYOUT_EXPLOREDISTANCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_sprints_fragment, LAYOUT_EXPLORESPRINTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_stats_screen, LAYOUT_EXPLORESTATSSCREEN);
    // feed_fragment maps to 32; the six other feed layouts take 33 to 38.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_fragment, LAYOUT_FEEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_item_bottom_content, LAYOUT_FEEDITEMBOTTOMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_item_match, LAYOUT_FEEDITEMMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_item_running, LAYOUT_FEEDITEMRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_item_top_content, LAYOUT_FEEDITEMTOPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_item_training, LAYOUT_FEEDITEMTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_no_data, LAYOUT_FEEDNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fifa_player_content, LAYOUT_FIFAPLAYERCONTENT);
    // The values here run 40, 41, 42, 43 in put order, even though the constants were declared as
    // 42, 43, 40, 41. Only the values count.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_item, LAYOUT_FOLLOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_screen, LAYOUT_FOLLOWSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.followers_fragment, LAYOUT_FOLLOWERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.following_fragment, LAYOUT_FOLLOWINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_dialog_load, LAYOUT_GENERALDIALOGLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_hexagon_shape_view, LAYOUT_GENERALHEXAGONSHAPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_horizontal_divider, LAYOUT_GENERALHORIZONTALDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_loader, LAYOUT_GENERALLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_no_data, LAYOUT_GENERALNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_right_arrow_icon, LAYOUT_GENERALRIGHTARROWICON);
    // general_screen maps to 50, the last id routed to the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_screen, LAYOUT_GENERALSCREEN);
    // general_stats_compared_view maps to 51, the first id routed to the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_stats_compared_view, LAYOUT_GENERALSTATSCOMPAREDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_stats_extended_view_1, LAYOUT_GENERALSTATSEXTENDEDVIEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_stats_extended_view_premium, LAYOUT_GENERALSTATSEXTENDEDVIEWPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_stats_view, LAYOUT_GENERALSTATSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.highlights_balls_fragment, LAYOUT_HIGHLIGHTSBALLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.highlights_balls_info_item, LAYOUT_HIGHLIGHTSBALLSINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.highlights_balls_progress_item, LAYOUT_HIGHLIGHTSBALLSPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.highlights_distance_fragment, LAYOUT_HIGHLIGHTSDISTANCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.highlights_distance_info_item, LAYOUT_HIGHLIGHTSDISTANCEINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.highlights_distance_progress_item, LAYOUT_HIGHLIGHTSDISTANCEPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.highlights_sprints_fragment, LAYOUT_HIGHLIGHTSSPRINTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.highlights_sprints_info_item, LAYOUT_HIGHLIGHTSSPRINTSINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.highlights_sprints_progress_item, LAYOUT_HIGHLIGHTSSPRINTSPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interview_comment_content, LAYOUT_INTERVIEWCOMMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interview_date_time_content, LAYOUT_INTERVIEWDATETIMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interview_difficulty_content, LAYOUT_INTERVIEWDIFFICULTYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interview_game_goals_assists_content, LAYOUT_INTERVIEWGAMEGOALSASSISTSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interview_game_title_content, LAYOUT_INTERVIEWGAMETITLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interview_photo_content, LAYOUT_INTERVIEWPHOTOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interview_position_content, LAYOUT_INTERVIEWPOSITIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interview_pros_content, LAYOUT_INTERVIEWPROSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interview_score_content, LAYOUT_INTERVIEWSCORECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interview_session_content, LAYOUT_INTERVIEWSESSIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interview_toast_content, LAYOUT_INTERVIEWTOASTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leader_unlock_content, LAYOUT_LEADERUNLOCKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leader_waiting_content, LAYOUT_LEADERWAITINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lookup_follower_item, LAYOUT_LOOKUPFOLLOWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lookup_followers_content, LAYOUT_LOOKUPFOLLOWERSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lookup_game_content, LAYOUT_LOOKUPGAMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lookup_game_item, LAYOUT_LOOKUPGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lookup_player_item, LAYOUT_LOOKUPPLAYERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lookup_players_content, LAYOUT_LOOKUPPLAYERSCONTENT);
    // main_screen maps to 83.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_screen, LAYOUT_MAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item, LAYOUT_NOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_fragment, LAYOUT_NOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.objective_add_screen, LAYOUT_OBJECTIVEADDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.objective_choose_item, LAYOUT_OBJECTIVECHOOSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.objective_delete_content, LAYOUT_OBJECTIVEDELETECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.objective_item, LAYOUT_OBJECTIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.objectives_fragment, LAYOUT_OBJECTIVESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.objectives_screen, LAYOUT_OBJECTIVESSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_lock_content, LAYOUT_PREMIUMLOCKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_confidentiality_screen, LAYOUT_PROFILECONFIDENTIALITYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_delete_screen, LAYOUT_PROFILEDELETESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_general_screen, LAYOUT_PROFILEGENERALSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_image_dialog_content, LAYOUT_PROFILEIMAGEDIALOGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_input_screen, LAYOUT_PROFILEINPUTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_one_moment_content, LAYOUT_PROFILEONEMOMENTCONTENT);
    // profile_password_screen maps to 100; the next put maps to 101 and therefore to the next
    // helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_password_screen, LAYOUT_PROFILEPASSWORDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_prefs_screen, LAYOUT_PROFILEPREFSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_services_screen, LAYOUT_PROFILESERVICESSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_settings_screen, LAYOUT_PROFILESETTINGSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_share_screen, LAYOUT_PROFILESHARESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_stats_item, LAYOUT_PROFILESTATSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_subscription_screen, LAYOUT_PROFILESUBSCRIPTIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_calendar_item, LAYOUT_PROGRESSCALENDARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_explain_content, LAYOUT_PROGRESSEXPLAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_filter_block, LAYOUT_PROGRESSFILTERBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_fragment, LAYOUT_PROGRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_graph_block, LAYOUT_PROGRESSGRAPHBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_graph_block_item, LAYOUT_PROGRESSGRAPHBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_info_block, LAYOUT_PROGRESSINFOBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_no_data_block, LAYOUT_PROGRESSNODATABLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_screen, LAYOUT_PROGRESSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_section_content, LAYOUT_PROGRESSSECTIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_section_item, LAYOUT_PROGRESSSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_title_block, LAYOUT_PROGRESSTITLEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_screen, LAYOUT_PURCHASESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_fragment, LAYOUT_RANKINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_section_item, LAYOUT_RECORDSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.records_fragment, LAYOUT_RECORDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.records_section_content, LAYOUT_RECORDSSECTIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_division_block, LAYOUT_REPORTDIVISIONBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_game_block, LAYOUT_REPORTGAMEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_impressive_block, LAYOUT_REPORTIMPRESSIVEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_impressive_block_item, LAYOUT_REPORTIMPRESSIVEBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_impressive_explain_content, LAYOUT_REPORTIMPRESSIVEEXPLAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_progress_block, LAYOUT_REPORTPROGRESSBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_progress_block_item, LAYOUT_REPORTPROGRESSBLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_progression_explain_content, LAYOUT_REPORTPROGRESSIONEXPLAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_screen, LAYOUT_REPORTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_share_block, LAYOUT_REPORTSHAREBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_share_screen, LAYOUT_REPORTSHARESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_stats_block, LAYOUT_REPORTSTATSBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_subscribe_block, LAYOUT_REPORTSUBSCRIBEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_pass_done_screen, LAYOUT_RESETPASSDONESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_pass_screen, LAYOUT_RESETPASSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_fragment, LAYOUT_SCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_item_content, LAYOUT_SCANITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_footbar_gold_code_entry, LAYOUT_SCREENFOOTBARGOLDCODEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_country_item, LAYOUT_SEARCHCOUNTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_country_screen, LAYOUT_SEARCHCOUNTRYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fav_club_item, LAYOUT_SEARCHFAVCLUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fav_club_screen, LAYOUT_SEARCHFAVCLUBSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item, LAYOUT_SEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_screen, LAYOUT_SEARCHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_confirm_content, LAYOUT_SERVICECONFIRMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_consent_screen, LAYOUT_SERVICECONSENTSCREEN);
    // services_screen maps to 150, the end of block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_screen, LAYOUT_SERVICESSCREEN);
    // session_around_details_screen maps to 151, the start of block 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_around_details_screen, LAYOUT_SESSIONAROUNDDETAILSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_around_header, LAYOUT_SESSIONAROUNDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_around_item, LAYOUT_SESSIONAROUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_around_screen, LAYOUT_SESSIONAROUNDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_around_style_content, LAYOUT_SESSIONAROUNDSTYLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_around_user, LAYOUT_SESSIONAROUNDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_compare_fragment, LAYOUT_SESSIONCOMPAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_delete_content, LAYOUT_SESSIONDELETECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_details_around_content, LAYOUT_SESSIONDETAILSAROUNDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_details_fragment, LAYOUT_SESSIONDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_details_header_match, LAYOUT_SESSIONDETAILSHEADERMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_details_header_running, LAYOUT_SESSIONDETAILSHEADERRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_details_header_training, LAYOUT_SESSIONDETAILSHEADERTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_details_highlights_content, LAYOUT_SESSIONDETAILSHIGHLIGHTSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_details_screen, LAYOUT_SESSIONDETAILSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_distance_item, LAYOUT_SESSIONDISTANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_match_cover_pick_content, LAYOUT_SESSIONMATCHCOVERPICKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_match_edit_comment_content, LAYOUT_SESSIONMATCHEDITCOMMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_match_edit_difficulty_content, LAYOUT_SESSIONMATCHEDITDIFFICULTYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_match_edit_goals_assists_content, LAYOUT_SESSIONMATCHEDITGOALSASSISTSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_match_edit_photo_content, LAYOUT_SESSIONMATCHEDITPHOTOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_match_edit_position_content, LAYOUT_SESSIONMATCHEDITPOSITIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_match_edit_pros_content, LAYOUT_SESSIONMATCHEDITPROSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_match_edit_score_content, LAYOUT_SESSIONMATCHEDITSCORECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_match_edit_screen, LAYOUT_SESSIONMATCHEDITSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_match_edit_time_content, LAYOUT_SESSIONMATCHEDITTIMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_match_edit_title_content, LAYOUT_SESSIONMATCHEDITTITLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_match_edit_type_content, LAYOUT_SESSIONMATCHEDITTYPECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_match_fragment, LAYOUT_SESSIONMATCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_record_item, LAYOUT_SESSIONRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_report_analysis_ai, LAYOUT_SESSIONREPORTANALYSISAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_report_analysis_content, LAYOUT_SESSIONREPORTANALYSISCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_report_analysis_stats, LAYOUT_SESSIONREPORTANALYSISSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_report_comm_content, LAYOUT_SESSIONREPORTCOMMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_report_fragment, LAYOUT_SESSIONREPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_report_physical_content, LAYOUT_SESSIONREPORTPHYSICALCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_report_records_content, LAYOUT_SESSIONREPORTRECORDSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_report_stats_content, LAYOUT_SESSIONREPORTSTATSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_report_technical_content, LAYOUT_SESSIONREPORTTECHNICALCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_running_edit_screen, LAYOUT_SESSIONRUNNINGEDITSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_running_fragment, LAYOUT_SESSIONRUNNINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_share_all_screen, LAYOUT_SESSIONSHAREALLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_share_running_screen, LAYOUT_SESSIONSHARERUNNINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_share_training_screen, LAYOUT_SESSIONSHARETRAININGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_stat_item, LAYOUT_SESSIONSTATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_stats_fragment, LAYOUT_SESSIONSTATSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_training_edit_screen, LAYOUT_SESSIONTRAININGEDITSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_training_fragment, LAYOUT_SESSIONTRAININGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_training_type_item, LAYOUT_SESSIONTRAININGTYPEITEM);
    // sessions_screen maps to 200 after session_training_type_item's 199. This keeps the table in
    // the alphabetical order of the resource names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sessions_screen, LAYOUT_SESSIONSSCREEN);
    // sign_in_screen maps to 201, the first id routed to the fifth helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_screen, LAYOUT_SIGNINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up_screen, LAYOUT_SIGNUPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_sections_one_content, LAYOUT_STATSSECTIONSONECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_sections_three_content, LAYOUT_STATSSECTIONSTHREECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stats_sections_two_content, LAYOUT_STATSSECTIONSTWOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_app, LAYOUT_TOOLBARAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_app_logo, LAYOUT_TOOLBARAPPLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracker_interview_screen, LAYOUT_TRACKERINTERVIEWSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracker_interview_warning_modal, LAYOUT_TRACKERINTERVIEWWARNINGMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracker_lock_screen, LAYOUT_TRACKERLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracker_lock_warning_modal, LAYOUT_TRACKERLOCKWARNINGMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracker_rename_content, LAYOUT_TRACKERRENAMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracker_screen, LAYOUT_TRACKERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_cumulative_content, LAYOUT_USERINFOCUMULATIVECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_fragment, LAYOUT_USERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_header_content, LAYOUT_USERINFOHEADERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_private_content, LAYOUT_USERINFOPRIVATECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_score_content, LAYOUT_USERINFOSCORECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_screen, LAYOUT_USERPROFILESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_report_item, LAYOUT_USERREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_reports_fragment, LAYOUT_USERREPORTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_session_item, LAYOUT_USERSESSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_session_item_back, LAYOUT_USERSESSIONITEMBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_session_item_front, LAYOUT_USERSESSIONITEMFRONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_sessions_fragment, LAYOUT_USERSESSIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_stats_fragment, LAYOUT_USERSTATSFRAGMENT);
    // Last of the 227 entries. version_update_content maps to 227, which (227-1)/50 = 4 sends to
    // internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.version_update_content, LAYOUT_VERSIONUPDATECONTENT);
  }

  /**
   * Builds the binding for one inflated root view. The resource id is translated to a private
   * number, the root's tag must be non-null, and the number selects which of five helpers holds
   * its case. The helper then checks the tag text and constructs the binding. Returns null when
   * the layout id has no entry here; throws when the layout is known but its tag is missing or
   * different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so an id that was never put above
    // yields 0 and skips straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Known numbers lie between 1 and 227; 0 is the only value this check rejects that the table
    // could return.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed to the helper, which compares it with one expected
      // string per layout.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class. This fails with
      // RuntimeException rather than returning null, so null comes only from an unknown layout id
      // or an empty dispatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per helper method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division groups the numbers in fifties. Number 1 gives 0/50 = 0, number 50 gives
      // 49/50 = 0, number 51 gives 50/50 = 1, number 200 gives 199/50 = 3 and number 227 gives
      // 226/50 = 4. For 1 to 227 the quotient stays between 0 and 4, matching the five cases
      // below.
      switch(methodIndex) {
        // Numbers 1 to 50, coach_after_allocation_item through general_screen.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100, general_stats_compared_view through profile_password_screen.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 150, profile_prefs_screen through services_screen.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Numbers 151 to 200, session_around_details_screen through sessions_screen, including the
        // out-of-order 200.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Numbers 201 to 227, sign_in_screen through version_update_content. A number of 251 or
        // more would give methodIndex 5, which has no case, and would fall through to the null
        // below.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id or for a methodIndex with no case. A helper's own null
    // result returns directly from its case above without reaching this line.
    return null;
  }

  /**
   * Overload for layouts that inflate to several root views. Its switch has no cases, so every
   * call either returns null or throws. The known-layout check and the tag check only decide
   * whether it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: unknown ids give 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; later entries in the array are never touched.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view fails the same way as in the single-view path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case in this switch, so control always leaves it without returning.
      switch(localizedLayoutId) {
      }
    }
    // Every call that did not throw above ends here with null.
    return null;
  }

  /**
   * Reverse of the tag strings: turns a tag such as layout/main_screen_0 into the R.layout id of
   * main_screen. A null or unrecognized tag gives 0, the same value the forward table uses for "no
   * entry".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map, the same result an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // This is the first use of InnerLayoutIdLookup.sKeys, so by Java's class initialization rules
    // its 227 entries are built on the first call here rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Returning tmpVal directly for an unknown tag would
    // throw NullPointerException when the Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-resource number back into its name through InnerBrLookup. Only 0 and 1 are
   * registered; SparseArray.get yields null for any other number, and that null is returned to the
   * caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout holder, InnerBrLookup is initialized on the first call that reaches this
    // line.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding one new instance of the androidx base adapters mapper, so
   * callers cannot affect one another through the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles private numbers 1 to 50. Each case accepts exactly one tag, layout/<name>_0, and
   * creates a new binding on every call without caching. Any other tag for a known number throws
   * IllegalArgumentException whose message names the layout and shows the received tag.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // getDataBinder calls this only with numbers for which (n-1)/50 = 0, which means 1 to 50.
    switch(localizedLayoutId) {
      // Number 1, the lowest private number; (1-1)/50 = 0.
      case  LAYOUT_COACHAFTERALLOCATIONITEM: {
        // The literal comes first in the equals call, so a tag that is not a String, for example
        // an Integer, compares false and leads to the exception instead of a ClassCastException.
        if ("layout/coach_after_allocation_item_0".equals(tag)) {
          // A new binding is created per call; two calls on the same view return two different
          // instances.
          return new CoachAfterAllocationItemBindingImpl(component, view);
        }
        // String concatenation renders the tag through its toString, so the message also shows a
        // non-String tag.
        throw new IllegalArgumentException("The tag for coach_after_allocation_item is invalid. Received: " + tag);
      }
      // Number 2; (2-1)/50 = 0.
      case  LAYOUT_COACHBEFOREALLOCATIONITEM: {
        if ("layout/coach_before_allocation_item_0".equals(tag)) {
          return new CoachBeforeAllocationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coach_before_allocation_item is invalid. Received: " + tag);
      }
      // Number 3; (3-1)/50 = 0.
      case  LAYOUT_COACHDOWNLOADITEM: {
        if ("layout/coach_download_item_0".equals(tag)) {
          return new CoachDownloadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coach_download_item is invalid. Received: " + tag);
      }
      // Number 4; (4-1)/50 = 0.
      case  LAYOUT_COACHFINISHNOTECONTENT: {
        if ("layout/coach_finish_note_content_0".equals(tag)) {
          return new CoachFinishNoteContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coach_finish_note_content is invalid. Received: " + tag);
      }
      // Number 5. The class name comes from coach_fragment with underscores dropped and words
      // capitalized, followed by BindingImpl, the same pattern every case here follows.
      case  LAYOUT_COACHFRAGMENT: {
        if ("layout/coach_fragment_0".equals(tag)) {
          return new CoachFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coach_fragment is invalid. Received: " + tag);
      }
      // Number 6; (6-1)/50 = 0.
      case  LAYOUT_COACHGAMECHOOSECONTENT: {
        if ("layout/coach_game_choose_content_0".equals(tag)) {
          return new CoachGameChooseContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coach_game_choose_content is invalid. Received: " + tag);
      }
      // Number 7; (7-1)/50 = 0.
      case  LAYOUT_COACHGAMECREATECONTENT: {
        if ("layout/coach_game_create_content_0".equals(tag)) {
          return new CoachGameCreateContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coach_game_create_content is invalid. Received: " + tag);
      }
      // Number 8; (8-1)/50 = 0.
      case  LAYOUT_COACHGAMEITEM: {
        if ("layout/coach_game_item_0".equals(tag)) {
          return new CoachGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coach_game_item is invalid. Received: " + tag);
      }
      // Number 9; (9-1)/50 = 0.
      case  LAYOUT_COACHPLAYERCHOOSECONTENT: {
        if ("layout/coach_player_choose_content_0".equals(tag)) {
          return new CoachPlayerChooseContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coach_player_choose_content is invalid. Received: " + tag);
      }
      // Number 10; (10-1)/50 = 0.
      case  LAYOUT_COACHPLAYERITEM: {
        if ("layout/coach_player_item_0".equals(tag)) {
          return new CoachPlayerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coach_player_item is invalid. Received: " + tag);
      }
      // Number 11; (11-1)/50 = 0.
      case  LAYOUT_COACHSCANITEM: {
        if ("layout/coach_scan_item_0".equals(tag)) {
          return new CoachScanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coach_scan_item is invalid. Received: " + tag);
      }
      // Number 12; (12-1)/50 = 0.
      case  LAYOUT_COACHSCANRESULTCONTENT: {
        if ("layout/coach_scan_result_content_0".equals(tag)) {
          return new CoachScanResultContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coach_scan_result_content is invalid. Received: " + tag);
      }
      // Number 13, the last coach layout.
      case  LAYOUT_COACHSESSIONWARNINGMODAL: {
        if ("layout/coach_session_warning_modal_0".equals(tag)) {
          return new CoachSessionWarningModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coach_session_warning_modal is invalid. Received: " + tag);
      }
      // Number 14; (14-1)/50 = 0, the first compare layout.
      case  LAYOUT_COMPAREAVERAGESCREEN: {
        if ("layout/compare_average_screen_0".equals(tag)) {
          return new CompareAverageScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compare_average_screen is invalid. Received: " + tag);
      }
      // Number 15; (15-1)/50 = 0.
      case  LAYOUT_COMPAREFOLLOWERSCREEN: {
        if ("layout/compare_follower_screen_0".equals(tag)) {
          return new CompareFollowerScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compare_follower_screen is invalid. Received: " + tag);
      }
      // Number 16; (16-1)/50 = 0.
      case  LAYOUT_COMPAREGAMESCREEN: {
        if ("layout/compare_game_screen_0".equals(tag)) {
          return new CompareGameScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compare_game_screen is invalid. Received: " + tag);
      }
      // Number 17; (17-1)/50 = 0.
      case  LAYOUT_COMPAREITEM: {
        if ("layout/compare_item_0".equals(tag)) {
          return new CompareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compare_item is invalid. Received: " + tag);
      }
      // Number 18; (18-1)/50 = 0.
      case  LAYOUT_COMPAREPLAYERSCREEN: {
        if ("layout/compare_player_screen_0".equals(tag)) {
          return new ComparePlayerScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compare_player_screen is invalid. Received: " + tag);
      }
      // Number 19; (19-1)/50 = 0.
      case  LAYOUT_CONNECTABLESERVICEITEM: {
        if ("layout/connectable_service_item_0".equals(tag)) {
          return new ConnectableServiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connectable_service_item is invalid. Received: " + tag);
      }
      // Number 20; (20-1)/50 = 0.
      case  LAYOUT_CONNECTEDSERVICEITEM: {
        if ("layout/connected_service_item_0".equals(tag)) {
          return new ConnectedServiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connected_service_item is invalid. Received: " + tag);
      }
      // Number 21, the first division layout; (21-1)/50 = 0.
      case  LAYOUT_DIVISIONFOOTERCONTENT: {
        if ("layout/division_footer_content_0".equals(tag)) {
          return new DivisionFooterContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for division_footer_content is invalid. Received: " + tag);
      }
      // Number 22; (22-1)/50 = 0.
      case  LAYOUT_DIVISIONFRAGMENT: {
        if ("layout/division_fragment_0".equals(tag)) {
          return new DivisionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for division_fragment is invalid. Received: " + tag);
      }
      // Number 23; (23-1)/50 = 0.
      case  LAYOUT_DIVISIONHEADERCONTENT: {
        if ("layout/division_header_content_0".equals(tag)) {
          return new DivisionHeaderContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for division_header_content is invalid. Received: " + tag);
      }
      // Number 24; (24-1)/50 = 0.
      case  LAYOUT_DIVISIONHELPSCREEN: {
        if ("layout/division_help_screen_0".equals(tag)) {
          return new DivisionHelpScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for division_help_screen is invalid. Received: " + tag);
      }
      // Number 25; (25-1)/50 = 0.
      case  LAYOUT_DIVISIONITEM: {
        if ("layout/division_item_0".equals(tag)) {
          return new DivisionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for division_item is invalid. Received: " + tag);
      }
      // Number 26; (26-1)/50 = 0.
      case  LAYOUT_DIVISIONSTATUSSCREEN: {
        if ("layout/division_status_screen_0".equals(tag)) {
          return new DivisionStatusScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for division_status_screen is invalid. Received: " + tag);
      }
      // Number 27, the first explore layout; (27-1)/50 = 0.
      case  LAYOUT_EXPLOREACTIVITYFRAGMENT: {
        if ("layout/explore_activity_fragment_0".equals(tag)) {
          return new ExploreActivityFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_activity_fragment is invalid. Received: " + tag);
      }
      // Number 28; (28-1)/50 = 0.
      case  LAYOUT_EXPLOREBALLSFRAGMENT: {
        if ("layout/explore_balls_fragment_0".equals(tag)) {
          return new ExploreBallsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_balls_fragment is invalid. Received: " + tag);
      }
      // Number 29; (29-1)/50 = 0.
      case  LAYOUT_EXPLOREDISTANCEFRAGMENT: {
        if ("layout/explore_distance_fragment_0".equals(tag)) {
          return new ExploreDistanceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_distance_fragment is invalid. Received: " + tag);
      }
      // Number 30; (30-1)/50 = 0.
      case  LAYOUT_EXPLORESPRINTSFRAGMENT: {
        if ("layout/explore_sprints_fragment_0".equals(tag)) {
          return new ExploreSprintsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_sprints_fragment is invalid. Received: " + tag);
      }
      // Number 31; (31-1)/50 = 0.
      case  LAYOUT_EXPLORESTATSSCREEN: {
        if ("layout/explore_stats_screen_0".equals(tag)) {
          return new ExploreStatsScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_stats_screen is invalid. Received: " + tag);
      }
      // Number 32; (32-1)/50 = 0.
      case  LAYOUT_FEEDFRAGMENT: {
        if ("layout/feed_fragment_0".equals(tag)) {
          return new FeedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_fragment is invalid. Received: " + tag);
      }
      // Number 33; (33-1)/50 = 0.
      case  LAYOUT_FEEDITEMBOTTOMCONTENT: {
        if ("layout/feed_item_bottom_content_0".equals(tag)) {
          return new FeedItemBottomContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_item_bottom_content is invalid. Received: " + tag);
      }
      // Number 34; (34-1)/50 = 0.
      case  LAYOUT_FEEDITEMMATCH: {
        if ("layout/feed_item_match_0".equals(tag)) {
          return new FeedItemMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_item_match is invalid. Received: " + tag);
      }
      // Number 35; (35-1)/50 = 0.
      case  LAYOUT_FEEDITEMRUNNING: {
        if ("layout/feed_item_running_0".equals(tag)) {
          return new FeedItemRunningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_item_running is invalid. Received: " + tag);
      }
      // Number 36; (36-1)/50 = 0.
      case  LAYOUT_FEEDITEMTOPCONTENT: {
        if ("layout/feed_item_top_content_0".equals(tag)) {
          return new FeedItemTopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_item_top_content is invalid. Received: " + tag);
      }
      // Number 37; (37-1)/50 = 0.
      case  LAYOUT_FEEDITEMTRAINING: {
        if ("layout/feed_item_training_0".equals(tag)) {
          return new FeedItemTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_item_training is invalid. Received: " + tag);
      }
      // Number 38; (38-1)/50 = 0.
      case  LAYOUT_FEEDNODATA: {
        if ("layout/feed_no_data_0".equals(tag)) {
          return new FeedNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_no_data is invalid. Received: " + tag);
      }
      // Number 39; (39-1)/50 = 0.
      case  LAYOUT_FIFAPLAYERCONTENT: {
        if ("layout/fifa_player_content_0".equals(tag)) {
          return new FifaPlayerContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fifa_player_content is invalid. Received: " + tag);
      }
      // Number 40, although its constant was declared after 42 and 43. A switch matches values,
      // not declaration order, so only the value decides which case runs.
      case  LAYOUT_FOLLOWITEM: {
        if ("layout/follow_item_0".equals(tag)) {
          return new FollowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_item is invalid. Received: " + tag);
      }
      // Number 41; (41-1)/50 = 0.
      case  LAYOUT_FOLLOWSCREEN: {
        if ("layout/follow_screen_0".equals(tag)) {
          return new FollowScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_screen is invalid. Received: " + tag);
      }
      // Number 42; (42-1)/50 = 0, so it belongs here despite being declared before 40 and 41.
      case  LAYOUT_FOLLOWERSFRAGMENT: {
        if ("layout/followers_fragment_0".equals(tag)) {
          return new FollowersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followers_fragment is invalid. Received: " + tag);
      }
      // Number 43; (43-1)/50 = 0.
      case  LAYOUT_FOLLOWINGFRAGMENT: {
        if ("layout/following_fragment_0".equals(tag)) {
          return new FollowingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for following_fragment is invalid. Received: " + tag);
      }
      // Number 44, the first general layout; (44-1)/50 = 0.
      case  LAYOUT_GENERALDIALOGLOAD: {
        if ("layout/general_dialog_load_0".equals(tag)) {
          return new GeneralDialogLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_dialog_load is invalid. Received: " + tag);
      }
      // Number 45; (45-1)/50 = 0.
      case  LAYOUT_GENERALHEXAGONSHAPEVIEW: {
        if ("layout/general_hexagon_shape_view_0".equals(tag)) {
          return new GeneralHexagonShapeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_hexagon_shape_view is invalid. Received: " + tag);
      }
      // Number 46; (46-1)/50 = 0.
      case  LAYOUT_GENERALHORIZONTALDIVIDER: {
        if ("layout/general_horizontal_divider_0".equals(tag)) {
          return new GeneralHorizontalDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_horizontal_divider is invalid. Received: " + tag);
      }
      // Number 47; (47-1)/50 = 0.
      case  LAYOUT_GENERALLOADER: {
        if ("layout/general_loader_0".equals(tag)) {
          return new GeneralLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_loader is invalid. Received: " + tag);
      }
      // Number 48; (48-1)/50 = 0.
      case  LAYOUT_GENERALNODATA: {
        if ("layout/general_no_data_0".equals(tag)) {
          return new GeneralNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_no_data is invalid. Received: " + tag);
      }
      // Number 49; (49-1)/50 = 0.
      case  LAYOUT_GENERALRIGHTARROWICON: {
        if ("layout/general_right_arrow_icon_0".equals(tag)) {
          return new GeneralRightArrowIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_right_arrow_icon is invalid. Received: " + tag);
      }
      // Number 50 is the last number this helper accepts: (50-1)/50 = 0. Number 51 already belongs
      // to internalGetViewDataBinding1.
      case  LAYOUT_GENERALSCREEN: {
        if ("layout/general_screen_0".equals(tag)) {
          return new GeneralScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_screen is invalid. Received: " + tag);
      }
    }
    // Reached only if a number routed to block 0 has no case here; getDataBinder returns that null
    // unchanged.
    return null;
  }

  /**
   * Handles private numbers 51 to 100 under the same rule as the first helper: one exact tag per
   * layout, a new binding per call, and IllegalArgumentException on any other tag.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Values arriving here satisfy (n-1)/50 = 1, which means 51 to 100.
    switch(localizedLayoutId) {
      // Number 51 is the first number routed here, because (51-1)/50 = 1.
      case  LAYOUT_GENERALSTATSCOMPAREDVIEW: {
        if ("layout/general_stats_compared_view_0".equals(tag)) {
          return new GeneralStatsComparedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_stats_compared_view is invalid. Received: " + tag);
      }
      // Number 52. The tag is layout/general_stats_extended_view_1_0: the layout name's own _1
      // comes before the _0 suffix, so a tag of layout/general_stats_extended_view_1 alone throws.
      case  LAYOUT_GENERALSTATSEXTENDEDVIEW1: {
        if ("layout/general_stats_extended_view_1_0".equals(tag)) {
          return new GeneralStatsExtendedView1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_stats_extended_view_1 is invalid. Received: " + tag);
      }
      // Number 53; (53-1)/50 = 1.
      case  LAYOUT_GENERALSTATSEXTENDEDVIEWPREMIUM: {
        if ("layout/general_stats_extended_view_premium_0".equals(tag)) {
          return new GeneralStatsExtendedViewPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_stats_extended_view_premium is invalid. Received: " + tag);
      }
      // Number 54, the last general layout; (54-1)/50 = 1.
      case  LAYOUT_GENERALSTATSVIEW: {
        if ("layout/general_stats_view_0".equals(tag)) {
          return new GeneralStatsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_stats_view is invalid. Received: " + tag);
      }
      // Number 55, the first highlights layout; (55-1)/50 = 1.
      case  LAYOUT_HIGHLIGHTSBALLSFRAGMENT: {
        if ("layout/highlights_balls_fragment_0".equals(tag)) {
          return new HighlightsBallsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for highlights_balls_fragment is invalid. Received: " + tag);
      }
      // Number 56; (56-1)/50 = 1.
      case  LAYOUT_HIGHLIGHTSBALLSINFOITEM: {
        if ("layout/highlights_balls_info_item_0".equals(tag)) {
          return new HighlightsBallsInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for highlights_balls_info_item is invalid. Received: " + tag);
      }
      // Number 57; (57-1)/50 = 1.
      case  LAYOUT_HIGHLIGHTSBALLSPROGRESSITEM: {
        if ("layout/highlights_balls_progress_item_0".equals(tag)) {
          return new HighlightsBallsProgressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for highlights_balls_progress_item is invalid. Received: " + tag);
      }
      // Number 58; (58-1)/50 = 1.
      case  LAYOUT_HIGHLIGHTSDISTANCEFRAGMENT: {
        if ("layout/highlights_distance_fragment_0".equals(tag)) {
          return new HighlightsDistanceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for highlights_distance_fragment is invalid. Received: " + tag);
      }
      // Number 59; (59-1)/50 = 1.
      case  LAYOUT_HIGHLIGHTSDISTANCEINFOITEM: {
        if ("layout/highlights_distance_info_item_0".equals(tag)) {
          return new HighlightsDistanceInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for highlights_distance_info_item is invalid. Received: " + tag);
      }
      // Number 60; (60-1)/50 = 1.
      case  LAYOUT_HIGHLIGHTSDISTANCEPROGRESSITEM: {
        if ("layout/highlights_distance_progress_item_0".equals(tag)) {
          return new HighlightsDistanceProgressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for highlights_distance_progress_item is invalid. Received: " + tag);
      }
      // Number 61; (61-1)/50 = 1.
      case  LAYOUT_HIGHLIGHTSSPRINTSFRAGMENT: {
        if ("layout/highlights_sprints_fragment_0".equals(tag)) {
          return new HighlightsSprintsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for highlights_sprints_fragment is invalid. Received: " + tag);
      }
      // Number 62; (62-1)/50 = 1.
      case  LAYOUT_HIGHLIGHTSSPRINTSINFOITEM: {
        if ("layout/highlights_sprints_info_item_0".equals(tag)) {
          return new HighlightsSprintsInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for highlights_sprints_info_item is invalid. Received: " + tag);
      }
      // Number 63; (63-1)/50 = 1.
      case  LAYOUT_HIGHLIGHTSSPRINTSPROGRESSITEM: {
        if ("layout/highlights_sprints_progress_item_0".equals(tag)) {
          return new HighlightsSprintsProgressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for highlights_sprints_progress_item is invalid. Received: " + tag);
      }
      // Number 64, the first interview layout; (64-1)/50 = 1.
      case  LAYOUT_INTERVIEWCOMMENTCONTENT: {
        if ("layout/interview_comment_content_0".equals(tag)) {
          return new InterviewCommentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interview_comment_content is invalid. Received: " + tag);
      }
      // Number 65; (65-1)/50 = 1.
      case  LAYOUT_INTERVIEWDATETIMECONTENT: {
        if ("layout/interview_date_time_content_0".equals(tag)) {
          return new InterviewDateTimeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interview_date_time_content is invalid. Received: " + tag);
      }
      // Number 66; (66-1)/50 = 1.
      case  LAYOUT_INTERVIEWDIFFICULTYCONTENT: {
        if ("layout/interview_difficulty_content_0".equals(tag)) {
          return new InterviewDifficultyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interview_difficulty_content is invalid. Received: " + tag);
      }
      // Number 67; (67-1)/50 = 1.
      case  LAYOUT_INTERVIEWGAMEGOALSASSISTSCONTENT: {
        if ("layout/interview_game_goals_assists_content_0".equals(tag)) {
          return new InterviewGameGoalsAssistsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interview_game_goals_assists_content is invalid. Received: " + tag);
      }
      // Number 68; (68-1)/50 = 1.
      case  LAYOUT_INTERVIEWGAMETITLECONTENT: {
        if ("layout/interview_game_title_content_0".equals(tag)) {
          return new InterviewGameTitleContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interview_game_title_content is invalid. Received: " + tag);
      }
      // Number 69; (69-1)/50 = 1.
      case  LAYOUT_INTERVIEWPHOTOCONTENT: {
        if ("layout/interview_photo_content_0".equals(tag)) {
          return new InterviewPhotoContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interview_photo_content is invalid. Received: " + tag);
      }
      // Number 70; (70-1)/50 = 1.
      case  LAYOUT_INTERVIEWPOSITIONCONTENT: {
        if ("layout/interview_position_content_0".equals(tag)) {
          return new InterviewPositionContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interview_position_content is invalid. Received: " + tag);
      }
      // Number 71; (71-1)/50 = 1.
      case  LAYOUT_INTERVIEWPROSCONTENT: {
        if ("layout/interview_pros_content_0".equals(tag)) {
          return new InterviewProsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interview_pros_content is invalid. Received: " + tag);
      }
      // Number 72; (72-1)/50 = 1.
      case  LAYOUT_INTERVIEWSCORECONTENT: {
        if ("layout/interview_score_content_0".equals(tag)) {
          return new InterviewScoreContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interview_score_content is invalid. Received: " + tag);
      }
      // Number 73; (73-1)/50 = 1.
      case  LAYOUT_INTERVIEWSESSIONCONTENT: {
        if ("layout/interview_session_content_0".equals(tag)) {
          return new InterviewSessionContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interview_session_content is invalid. Received: " + tag);
      }
      // Number 74; (74-1)/50 = 1.
      case  LAYOUT_INTERVIEWTOASTCONTENT: {
        if ("layout/interview_toast_content_0".equals(tag)) {
          return new InterviewToastContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interview_toast_content is invalid. Received: " + tag);
      }
      // Number 75; (75-1)/50 = 1.
      case  LAYOUT_LEADERUNLOCKCONTENT: {
        if ("layout/leader_unlock_content_0".equals(tag)) {
          return new LeaderUnlockContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leader_unlock_content is invalid. Received: " + tag);
      }
      // Number 76; (76-1)/50 = 1.
      case  LAYOUT_LEADERWAITINGCONTENT: {
        if ("layout/leader_waiting_content_0".equals(tag)) {
          return new LeaderWaitingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leader_waiting_content is invalid. Received: " + tag);
      }
      // Number 77, the first lookup layout; (77-1)/50 = 1.
      case  LAYOUT_LOOKUPFOLLOWERITEM: {
        if ("layout/lookup_follower_item_0".equals(tag)) {
          return new LookupFollowerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lookup_follower_item is invalid. Received: " + tag);
      }
      // Number 78; (78-1)/50 = 1.
      case  LAYOUT_LOOKUPFOLLOWERSCONTENT: {
        if ("layout/lookup_followers_content_0".equals(tag)) {
          return new LookupFollowersContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lookup_followers_content is invalid. Received: " + tag);
      }
      // Number 79; (79-1)/50 = 1.
      case  LAYOUT_LOOKUPGAMECONTENT: {
        if ("layout/lookup_game_content_0".equals(tag)) {
          return new LookupGameContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lookup_game_content is invalid. Received: " + tag);
      }
      // Number 80; (80-1)/50 = 1.
      case  LAYOUT_LOOKUPGAMEITEM: {
        if ("layout/lookup_game_item_0".equals(tag)) {
          return new LookupGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lookup_game_item is invalid. Received: " + tag);
      }
      // Number 81; (81-1)/50 = 1.
      case  LAYOUT_LOOKUPPLAYERITEM: {
        if ("layout/lookup_player_item_0".equals(tag)) {
          return new LookupPlayerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lookup_player_item is invalid. Received: " + tag);
      }
      // Number 82; (82-1)/50 = 1.
      case  LAYOUT_LOOKUPPLAYERSCONTENT: {
        if ("layout/lookup_players_content_0".equals(tag)) {
          return new LookupPlayersContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lookup_players_content is invalid. Received: " + tag);
      }
      // Number 83; (83-1)/50 = 82/50 = 1.
      case  LAYOUT_MAINSCREEN: {
        if ("layout/main_screen_0".equals(tag)) {
          return new MainScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_screen is invalid. Received: " + tag);
      }
      // Number 84; (84-1)/50 = 1.
      case  LAYOUT_NOTIFICATIONITEM: {
        if ("layout/notification_item_0".equals(tag)) {
          return new NotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
      }
      // Number 85; (85-1)/50 = 1.
      case  LAYOUT_NOTIFICATIONSFRAGMENT: {
        if ("layout/notifications_fragment_0".equals(tag)) {
          return new NotificationsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_fragment is invalid. Received: " + tag);
      }
      // Number 86, the first objective layout; (86-1)/50 = 1.
      case  LAYOUT_OBJECTIVEADDSCREEN: {
        if ("layout/objective_add_screen_0".equals(tag)) {
          return new ObjectiveAddScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for objective_add_screen is invalid. Received: " + tag);
      }
      // Number 87; (87-1)/50 = 1.
      case  LAYOUT_OBJECTIVECHOOSEITEM: {
        if ("layout/objective_choose_item_0".equals(tag)) {
          return new ObjectiveChooseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for objective_choose_item is invalid. Received: " + tag);
      }
      // Number 88; (88-1)/50 = 1.
      case  LAYOUT_OBJECTIVEDELETECONTENT: {
        if ("layout/objective_delete_content_0".equals(tag)) {
          return new ObjectiveDeleteContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for objective_delete_content is invalid. Received: " + tag);
      }
      // Number 89; (89-1)/50 = 1.
      case  LAYOUT_OBJECTIVEITEM: {
        if ("layout/objective_item_0".equals(tag)) {
          return new ObjectiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for objective_item is invalid. Received: " + tag);
      }
      // Number 90; (90-1)/50 = 1.
      case  LAYOUT_OBJECTIVESFRAGMENT: {
        if ("layout/objectives_fragment_0".equals(tag)) {
          return new ObjectivesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for objectives_fragment is invalid. Received: " + tag);
      }
      // Number 91; (91-1)/50 = 1.
      case  LAYOUT_OBJECTIVESSCREEN: {
        if ("layout/objectives_screen_0".equals(tag)) {
          return new ObjectivesScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for objectives_screen is invalid. Received: " + tag);
      }
      // Number 92; (92-1)/50 = 1.
      case  LAYOUT_PREMIUMLOCKCONTENT: {
        if ("layout/premium_lock_content_0".equals(tag)) {
          return new PremiumLockContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_lock_content is invalid. Received: " + tag);
      }
      // Number 93, the first profile layout. The profile layouts continue into the next helper at
      // 101.
      case  LAYOUT_PROFILECONFIDENTIALITYSCREEN: {
        if ("layout/profile_confidentiality_screen_0".equals(tag)) {
          return new ProfileConfidentialityScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_confidentiality_screen is invalid. Received: " + tag);
      }
      // Number 94; (94-1)/50 = 1.
      case  LAYOUT_PROFILEDELETESCREEN: {
        if ("layout/profile_delete_screen_0".equals(tag)) {
          return new ProfileDeleteScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_delete_screen is invalid. Received: " + tag);
      }
      // Number 95; (95-1)/50 = 1.
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      // Number 96; (96-1)/50 = 1.
      case  LAYOUT_PROFILEGENERALSCREEN: {
        if ("layout/profile_general_screen_0".equals(tag)) {
          return new ProfileGeneralScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_general_screen is invalid. Received: " + tag);
      }
      // Number 97; (97-1)/50 = 1.
      case  LAYOUT_PROFILEIMAGEDIALOGCONTENT: {
        if ("layout/profile_image_dialog_content_0".equals(tag)) {
          return new ProfileImageDialogContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_image_dialog_content is invalid. Received: " + tag);
      }
      // Number 98; (98-1)/50 = 1.
      case  LAYOUT_PROFILEINPUTSCREEN: {
        if ("layout/profile_input_screen_0".equals(tag)) {
          return new ProfileInputScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_input_screen is invalid. Received: " + tag);
      }
      // Number 99; (99-1)/50 = 1.
      case  LAYOUT_PROFILEONEMOMENTCONTENT: {
        if ("layout/profile_one_moment_content_0".equals(tag)) {
          return new ProfileOneMomentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_one_moment_content is invalid. Received: " + tag);
      }
      // Number 100 is the last number for this helper: (100-1)/50 = 99/50 = 1.
      case  LAYOUT_PROFILEPASSWORDSCREEN: {
        if ("layout/profile_password_screen_0".equals(tag)) {
          return new ProfilePasswordScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_password_screen is invalid. Received: " + tag);
      }
    }
    // Reached only if a number routed to block 1 has no case here; the null passes straight back
    // through getDataBinder.
    return null;
  }

  /**
   * Handles private numbers 101 to 150 under the same tag rule as the other helpers.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Values arriving here satisfy (n-1)/50 = 2, which means 101 to 150.
    switch(localizedLayoutId) {
      // Number 101 is the first number routed here, because (101-1)/50 = 2. The profile layouts
      // below it, 93 to 100, are handled by the previous helper.
      case  LAYOUT_PROFILEPREFSSCREEN: {
        if ("layout/profile_prefs_screen_0".equals(tag)) {
          return new ProfilePrefsScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_prefs_screen is invalid. Received: " + tag);
      }
      // Number 102; (102-1)/50 = 2.
      case  LAYOUT_PROFILESERVICESSCREEN: {
        if ("layout/profile_services_screen_0".equals(tag)) {
          return new ProfileServicesScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_services_screen is invalid. Received: " + tag);
      }
      // Number 103; (103-1)/50 = 2.
      case  LAYOUT_PROFILESETTINGSSCREEN: {
        if ("layout/profile_settings_screen_0".equals(tag)) {
          return new ProfileSettingsScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_settings_screen is invalid. Received: " + tag);
      }
      // Number 104; (104-1)/50 = 2.
      case  LAYOUT_PROFILESHARESCREEN: {
        if ("layout/profile_share_screen_0".equals(tag)) {
          return new ProfileShareScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_share_screen is invalid. Received: " + tag);
      }
      // Number 105; (105-1)/50 = 2.
      case  LAYOUT_PROFILESTATSITEM: {
        if ("layout/profile_stats_item_0".equals(tag)) {
          return new ProfileStatsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_stats_item is invalid. Received: " + tag);
      }
      // Number 106; (106-1)/50 = 2.
      case  LAYOUT_PROFILESUBSCRIPTIONSCREEN: {
        if ("layout/profile_subscription_screen_0".equals(tag)) {
          return new ProfileSubscriptionScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_subscription_screen is invalid. Received: " + tag);
      }
      // Number 107, the first progress layout; (107-1)/50 = 2.
      case  LAYOUT_PROGRESSCALENDARITEM: {
        if ("layout/progress_calendar_item_0".equals(tag)) {
          return new ProgressCalendarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_calendar_item is invalid. Received: " + tag);
      }
      // Number 108; (108-1)/50 = 2.
      case  LAYOUT_PROGRESSEXPLAINCONTENT: {
        if ("layout/progress_explain_content_0".equals(tag)) {
          return new ProgressExplainContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_explain_content is invalid. Received: " + tag);
      }
      // Number 109; (109-1)/50 = 2.
      case  LAYOUT_PROGRESSFILTERBLOCK: {
        if ("layout/progress_filter_block_0".equals(tag)) {
          return new ProgressFilterBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_filter_block is invalid. Received: " + tag);
      }
      // Number 110; (110-1)/50 = 2.
      case  LAYOUT_PROGRESSFRAGMENT: {
        if ("layout/progress_fragment_0".equals(tag)) {
          return new ProgressFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_fragment is invalid. Received: " + tag);
      }
      // Number 111; (111-1)/50 = 2.
      case  LAYOUT_PROGRESSGRAPHBLOCK: {
        if ("layout/progress_graph_block_0".equals(tag)) {
          return new ProgressGraphBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_graph_block is invalid. Received: " + tag);
      }
      // Number 112; (112-1)/50 = 2.
      case  LAYOUT_PROGRESSGRAPHBLOCKITEM: {
        if ("layout/progress_graph_block_item_0".equals(tag)) {
          return new ProgressGraphBlockItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_graph_block_item is invalid. Received: " + tag);
      }
      // Number 113; (113-1)/50 = 2.
      case  LAYOUT_PROGRESSINFOBLOCK: {
        if ("layout/progress_info_block_0".equals(tag)) {
          return new ProgressInfoBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_info_block is invalid. Received: " + tag);
      }
      // Number 114; (114-1)/50 = 2.
      case  LAYOUT_PROGRESSNODATABLOCK: {
        if ("layout/progress_no_data_block_0".equals(tag)) {
          return new ProgressNoDataBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_no_data_block is invalid. Received: " + tag);
      }
      // Number 115; (115-1)/50 = 2.
      case  LAYOUT_PROGRESSSCREEN: {
        if ("layout/progress_screen_0".equals(tag)) {
          return new ProgressScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_screen is invalid. Received: " + tag);
      }
      // Number 116; (116-1)/50 = 2.
      case  LAYOUT_PROGRESSSECTIONCONTENT: {
        if ("layout/progress_section_content_0".equals(tag)) {
          return new ProgressSectionContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_section_content is invalid. Received: " + tag);
      }
      // Number 117; (117-1)/50 = 2.
      case  LAYOUT_PROGRESSSECTIONITEM: {
        if ("layout/progress_section_item_0".equals(tag)) {
          return new ProgressSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_section_item is invalid. Received: " + tag);
      }
      // Number 118; (118-1)/50 = 2.
      case  LAYOUT_PROGRESSTITLEBLOCK: {
        if ("layout/progress_title_block_0".equals(tag)) {
          return new ProgressTitleBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_title_block is invalid. Received: " + tag);
      }
      // Number 119; (119-1)/50 = 2.
      case  LAYOUT_PURCHASESCREEN: {
        if ("layout/purchase_screen_0".equals(tag)) {
          return new PurchaseScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for purchase_screen is invalid. Received: " + tag);
      }
      // Number 120; (120-1)/50 = 2.
      case  LAYOUT_RANKINGFRAGMENT: {
        if ("layout/ranking_fragment_0".equals(tag)) {
          return new RankingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ranking_fragment is invalid. Received: " + tag);
      }
      // Number 121; (121-1)/50 = 2.
      case  LAYOUT_RECORDSECTIONITEM: {
        if ("layout/record_section_item_0".equals(tag)) {
          return new RecordSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_section_item is invalid. Received: " + tag);
      }
      // Number 122; (122-1)/50 = 2.
      case  LAYOUT_RECORDSFRAGMENT: {
        if ("layout/records_fragment_0".equals(tag)) {
          return new RecordsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for records_fragment is invalid. Received: " + tag);
      }
      // Number 123; (123-1)/50 = 2.
      case  LAYOUT_RECORDSSECTIONCONTENT: {
        if ("layout/records_section_content_0".equals(tag)) {
          return new RecordsSectionContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for records_section_content is invalid. Received: " + tag);
      }
      // Number 124, the first report layout; (124-1)/50 = 2.
      case  LAYOUT_REPORTDIVISIONBLOCK: {
        if ("layout/report_division_block_0".equals(tag)) {
          return new ReportDivisionBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_division_block is invalid. Received: " + tag);
      }
      // Number 125; (125-1)/50 = 2.
      case  LAYOUT_REPORTGAMEBLOCK: {
        if ("layout/report_game_block_0".equals(tag)) {
          return new ReportGameBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_game_block is invalid. Received: " + tag);
      }
      // Number 126; (126-1)/50 = 2.
      case  LAYOUT_REPORTIMPRESSIVEBLOCK: {
        if ("layout/report_impressive_block_0".equals(tag)) {
          return new ReportImpressiveBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_impressive_block is invalid. Received: " + tag);
      }
      // Number 127; (127-1)/50 = 2.
      case  LAYOUT_REPORTIMPRESSIVEBLOCKITEM: {
        if ("layout/report_impressive_block_item_0".equals(tag)) {
          return new ReportImpressiveBlockItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_impressive_block_item is invalid. Received: " + tag);
      }
      // Number 128; (128-1)/50 = 2.
      case  LAYOUT_REPORTIMPRESSIVEEXPLAINCONTENT: {
        if ("layout/report_impressive_explain_content_0".equals(tag)) {
          return new ReportImpressiveExplainContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_impressive_explain_content is invalid. Received: " + tag);
      }
      // Number 129; (129-1)/50 = 2.
      case  LAYOUT_REPORTPROGRESSBLOCK: {
        if ("layout/report_progress_block_0".equals(tag)) {
          return new ReportProgressBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_progress_block is invalid. Received: " + tag);
      }
      // Number 130; (130-1)/50 = 2.
      case  LAYOUT_REPORTPROGRESSBLOCKITEM: {
        if ("layout/report_progress_block_item_0".equals(tag)) {
          return new ReportProgressBlockItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_progress_block_item is invalid. Received: " + tag);
      }
      // Number 131; (131-1)/50 = 2.
      case  LAYOUT_REPORTPROGRESSIONEXPLAINCONTENT: {
        if ("layout/report_progression_explain_content_0".equals(tag)) {
          return new ReportProgressionExplainContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_progression_explain_content is invalid. Received: " + tag);
      }
      // Number 132; (132-1)/50 = 2.
      case  LAYOUT_REPORTSCREEN: {
        if ("layout/report_screen_0".equals(tag)) {
          return new ReportScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_screen is invalid. Received: " + tag);
      }
      // Number 133; (133-1)/50 = 2.
      case  LAYOUT_REPORTSHAREBLOCK: {
        if ("layout/report_share_block_0".equals(tag)) {
          return new ReportShareBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_share_block is invalid. Received: " + tag);
      }
      // Number 134; (134-1)/50 = 2.
      case  LAYOUT_REPORTSHARESCREEN: {
        if ("layout/report_share_screen_0".equals(tag)) {
          return new ReportShareScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_share_screen is invalid. Received: " + tag);
      }
      // Number 135; (135-1)/50 = 2.
      case  LAYOUT_REPORTSTATSBLOCK: {
        if ("layout/report_stats_block_0".equals(tag)) {
          return new ReportStatsBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_stats_block is invalid. Received: " + tag);
      }
      // Number 136; (136-1)/50 = 2.
      case  LAYOUT_REPORTSUBSCRIBEBLOCK: {
        if ("layout/report_subscribe_block_0".equals(tag)) {
          return new ReportSubscribeBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_subscribe_block is invalid. Received: " + tag);
      }
      // Number 137; (137-1)/50 = 2.
      case  LAYOUT_RESETPASSDONESCREEN: {
        if ("layout/reset_pass_done_screen_0".equals(tag)) {
          return new ResetPassDoneScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reset_pass_done_screen is invalid. Received: " + tag);
      }
      // Number 138; (138-1)/50 = 2.
      case  LAYOUT_RESETPASSSCREEN: {
        if ("layout/reset_pass_screen_0".equals(tag)) {
          return new ResetPassScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reset_pass_screen is invalid. Received: " + tag);
      }
      // Number 139; (139-1)/50 = 2.
      case  LAYOUT_SCANFRAGMENT: {
        if ("layout/scan_fragment_0".equals(tag)) {
          return new ScanFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_fragment is invalid. Received: " + tag);
      }
      // Number 140; (140-1)/50 = 2.
      case  LAYOUT_SCANITEMCONTENT: {
        if ("layout/scan_item_content_0".equals(tag)) {
          return new ScanItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_item_content is invalid. Received: " + tag);
      }
      // Number 141; (141-1)/50 = 2.
      case  LAYOUT_SCREENFOOTBARGOLDCODEENTRY: {
        if ("layout/screen_footbar_gold_code_entry_0".equals(tag)) {
          return new ScreenFootbarGoldCodeEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_footbar_gold_code_entry is invalid. Received: " + tag);
      }
      // Number 142, the first search layout; (142-1)/50 = 2.
      case  LAYOUT_SEARCHCOUNTRYITEM: {
        if ("layout/search_country_item_0".equals(tag)) {
          return new SearchCountryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_country_item is invalid. Received: " + tag);
      }
      // Number 143; (143-1)/50 = 2.
      case  LAYOUT_SEARCHCOUNTRYSCREEN: {
        if ("layout/search_country_screen_0".equals(tag)) {
          return new SearchCountryScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_country_screen is invalid. Received: " + tag);
      }
      // Number 144; (144-1)/50 = 2.
      case  LAYOUT_SEARCHFAVCLUBITEM: {
        if ("layout/search_fav_club_item_0".equals(tag)) {
          return new SearchFavClubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fav_club_item is invalid. Received: " + tag);
      }
      // Number 145; (145-1)/50 = 2.
      case  LAYOUT_SEARCHFAVCLUBSCREEN: {
        if ("layout/search_fav_club_screen_0".equals(tag)) {
          return new SearchFavClubScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fav_club_screen is invalid. Received: " + tag);
      }
      // Number 146; (146-1)/50 = 2.
      case  LAYOUT_SEARCHITEM: {
        if ("layout/search_item_0".equals(tag)) {
          return new SearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
      }
      // Number 147; (147-1)/50 = 2.
      case  LAYOUT_SEARCHSCREEN: {
        if ("layout/search_screen_0".equals(tag)) {
          return new SearchScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_screen is invalid. Received: " + tag);
      }
      // Number 148; (148-1)/50 = 2.
      case  LAYOUT_SERVICECONFIRMCONTENT: {
        if ("layout/service_confirm_content_0".equals(tag)) {
          return new ServiceConfirmContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_confirm_content is invalid. Received: " + tag);
      }
      // Number 149; (149-1)/50 = 2.
      case  LAYOUT_SERVICECONSENTSCREEN: {
        if ("layout/service_consent_screen_0".equals(tag)) {
          return new ServiceConsentScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_consent_screen is invalid. Received: " + tag);
      }
      // Number 150 is the last number for this helper: (150-1)/50 = 149/50 = 2.
      case  LAYOUT_SERVICESSCREEN: {
        if ("layout/services_screen_0".equals(tag)) {
          return new ServicesScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_screen is invalid. Received: " + tag);
      }
    }
    // Reached only if a number routed to block 2 has no case here.
    return null;
  }

  /**
   * Handles private numbers 151 to 200, mostly the session layouts, under the same tag rule.
   */
  private  ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Values arriving here satisfy (n-1)/50 = 3, which means 151 to 200.
    switch(localizedLayoutId) {
      // Number 151 is the first number routed here, because (151-1)/50 = 3.
      case  LAYOUT_SESSIONAROUNDDETAILSSCREEN: {
        if ("layout/session_around_details_screen_0".equals(tag)) {
          return new SessionAroundDetailsScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_around_details_screen is invalid. Received: " + tag);
      }
      // Number 152; (152-1)/50 = 3.
      case  LAYOUT_SESSIONAROUNDHEADER: {
        if ("layout/session_around_header_0".equals(tag)) {
          return new SessionAroundHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_around_header is invalid. Received: " + tag);
      }
      // Number 153; (153-1)/50 = 3.
      case  LAYOUT_SESSIONAROUNDITEM: {
        if ("layout/session_around_item_0".equals(tag)) {
          return new SessionAroundItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_around_item is invalid. Received: " + tag);
      }
      // Number 154; (154-1)/50 = 3.
      case  LAYOUT_SESSIONAROUNDSCREEN: {
        if ("layout/session_around_screen_0".equals(tag)) {
          return new SessionAroundScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_around_screen is invalid. Received: " + tag);
      }
      // Number 155; (155-1)/50 = 3.
      case  LAYOUT_SESSIONAROUNDSTYLECONTENT: {
        if ("layout/session_around_style_content_0".equals(tag)) {
          return new SessionAroundStyleContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_around_style_content is invalid. Received: " + tag);
      }
      // Number 156; (156-1)/50 = 3.
      case  LAYOUT_SESSIONAROUNDUSER: {
        if ("layout/session_around_user_0".equals(tag)) {
          return new SessionAroundUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_around_user is invalid. Received: " + tag);
      }
      // Number 157; (157-1)/50 = 3.
      case  LAYOUT_SESSIONCOMPAREFRAGMENT: {
        if ("layout/session_compare_fragment_0".equals(tag)) {
          return new SessionCompareFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_compare_fragment is invalid. Received: " + tag);
      }
      // Number 158; (158-1)/50 = 3.
      case  LAYOUT_SESSIONDELETECONTENT: {
        if ("layout/session_delete_content_0".equals(tag)) {
          return new SessionDeleteContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_delete_content is invalid. Received: " + tag);
      }
      // Number 159; (159-1)/50 = 3.
      case  LAYOUT_SESSIONDETAILSAROUNDCONTENT: {
        if ("layout/session_details_around_content_0".equals(tag)) {
          return new SessionDetailsAroundContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_details_around_content is invalid. Received: " + tag);
      }
      // Number 160; (160-1)/50 = 3.
      case  LAYOUT_SESSIONDETAILSFRAGMENT: {
        if ("layout/session_details_fragment_0".equals(tag)) {
          return new SessionDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_details_fragment is invalid. Received: " + tag);
      }
      // Number 161; (161-1)/50 = 3.
      case  LAYOUT_SESSIONDETAILSHEADERMATCH: {
        if ("layout/session_details_header_match_0".equals(tag)) {
          return new SessionDetailsHeaderMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_details_header_match is invalid. Received: " + tag);
      }
      // Number 162; (162-1)/50 = 3.
      case  LAYOUT_SESSIONDETAILSHEADERRUNNING: {
        if ("layout/session_details_header_running_0".equals(tag)) {
          return new SessionDetailsHeaderRunningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_details_header_running is invalid. Received: " + tag);
      }
      // Number 163; (163-1)/50 = 3.
      case  LAYOUT_SESSIONDETAILSHEADERTRAINING: {
        if ("layout/session_details_header_training_0".equals(tag)) {
          return new SessionDetailsHeaderTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_details_header_training is invalid. Received: " + tag);
      }
      // Number 164; (164-1)/50 = 3.
      case  LAYOUT_SESSIONDETAILSHIGHLIGHTSCONTENT: {
        if ("layout/session_details_highlights_content_0".equals(tag)) {
          return new SessionDetailsHighlightsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_details_highlights_content is invalid. Received: " + tag);
      }
      // Number 165; (165-1)/50 = 3.
      case  LAYOUT_SESSIONDETAILSSCREEN: {
        if ("layout/session_details_screen_0".equals(tag)) {
          return new SessionDetailsScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_details_screen is invalid. Received: " + tag);
      }
      // Number 166; (166-1)/50 = 3.
      case  LAYOUT_SESSIONDISTANCEITEM: {
        if ("layout/session_distance_item_0".equals(tag)) {
          return new SessionDistanceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_distance_item is invalid. Received: " + tag);
      }
      // Number 167, the first session match layout; (167-1)/50 = 3.
      case  LAYOUT_SESSIONMATCHCOVERPICKCONTENT: {
        if ("layout/session_match_cover_pick_content_0".equals(tag)) {
          return new SessionMatchCoverPickContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_match_cover_pick_content is invalid. Received: " + tag);
      }
      // Number 168; (168-1)/50 = 3.
      case  LAYOUT_SESSIONMATCHEDITCOMMENTCONTENT: {
        if ("layout/session_match_edit_comment_content_0".equals(tag)) {
          return new SessionMatchEditCommentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_match_edit_comment_content is invalid. Received: " + tag);
      }
      // Number 169; (169-1)/50 = 3.
      case  LAYOUT_SESSIONMATCHEDITDIFFICULTYCONTENT: {
        if ("layout/session_match_edit_difficulty_content_0".equals(tag)) {
          return new SessionMatchEditDifficultyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_match_edit_difficulty_content is invalid. Received: " + tag);
      }
      // Number 170; (170-1)/50 = 3.
      case  LAYOUT_SESSIONMATCHEDITGOALSASSISTSCONTENT: {
        if ("layout/session_match_edit_goals_assists_content_0".equals(tag)) {
          return new SessionMatchEditGoalsAssistsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_match_edit_goals_assists_content is invalid. Received: " + tag);
      }
      // Number 171; (171-1)/50 = 3.
      case  LAYOUT_SESSIONMATCHEDITPHOTOCONTENT: {
        if ("layout/session_match_edit_photo_content_0".equals(tag)) {
          return new SessionMatchEditPhotoContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_match_edit_photo_content is invalid. Received: " + tag);
      }
      // Number 172; (172-1)/50 = 3.
      case  LAYOUT_SESSIONMATCHEDITPOSITIONCONTENT: {
        if ("layout/session_match_edit_position_content_0".equals(tag)) {
          return new SessionMatchEditPositionContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_match_edit_position_content is invalid. Received: " + tag);
      }
      // Number 173; (173-1)/50 = 3.
      case  LAYOUT_SESSIONMATCHEDITPROSCONTENT: {
        if ("layout/session_match_edit_pros_content_0".equals(tag)) {
          return new SessionMatchEditProsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_match_edit_pros_content is invalid. Received: " + tag);
      }
      // Number 174; (174-1)/50 = 3.
      case  LAYOUT_SESSIONMATCHEDITSCORECONTENT: {
        if ("layout/session_match_edit_score_content_0".equals(tag)) {
          return new SessionMatchEditScoreContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_match_edit_score_content is invalid. Received: " + tag);
      }
      // Number 175; (175-1)/50 = 3.
      case  LAYOUT_SESSIONMATCHEDITSCREEN: {
        if ("layout/session_match_edit_screen_0".equals(tag)) {
          return new SessionMatchEditScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_match_edit_screen is invalid. Received: " + tag);
      }
      // Number 176; (176-1)/50 = 3.
      case  LAYOUT_SESSIONMATCHEDITTIMECONTENT: {
        if ("layout/session_match_edit_time_content_0".equals(tag)) {
          return new SessionMatchEditTimeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_match_edit_time_content is invalid. Received: " + tag);
      }
      // Number 177; (177-1)/50 = 3.
      case  LAYOUT_SESSIONMATCHEDITTITLECONTENT: {
        if ("layout/session_match_edit_title_content_0".equals(tag)) {
          return new SessionMatchEditTitleContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_match_edit_title_content is invalid. Received: " + tag);
      }
      // Number 178; (178-1)/50 = 3.
      case  LAYOUT_SESSIONMATCHEDITTYPECONTENT: {
        if ("layout/session_match_edit_type_content_0".equals(tag)) {
          return new SessionMatchEditTypeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_match_edit_type_content is invalid. Received: " + tag);
      }
      // Number 179; (179-1)/50 = 3.
      case  LAYOUT_SESSIONMATCHFRAGMENT: {
        if ("layout/session_match_fragment_0".equals(tag)) {
          return new SessionMatchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_match_fragment is invalid. Received: " + tag);
      }
      // Number 180; (180-1)/50 = 3.
      case  LAYOUT_SESSIONRECORDITEM: {
        if ("layout/session_record_item_0".equals(tag)) {
          return new SessionRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_record_item is invalid. Received: " + tag);
      }
      // Number 181, the first session report layout; (181-1)/50 = 3.
      case  LAYOUT_SESSIONREPORTANALYSISAI: {
        if ("layout/session_report_analysis_ai_0".equals(tag)) {
          return new SessionReportAnalysisAiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_report_analysis_ai is invalid. Received: " + tag);
      }
      // Number 182; (182-1)/50 = 3.
      case  LAYOUT_SESSIONREPORTANALYSISCONTENT: {
        if ("layout/session_report_analysis_content_0".equals(tag)) {
          return new SessionReportAnalysisContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_report_analysis_content is invalid. Received: " + tag);
      }
      // Number 183; (183-1)/50 = 3.
      case  LAYOUT_SESSIONREPORTANALYSISSTATS: {
        if ("layout/session_report_analysis_stats_0".equals(tag)) {
          return new SessionReportAnalysisStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_report_analysis_stats is invalid. Received: " + tag);
      }
      // Number 184; (184-1)/50 = 3.
      case  LAYOUT_SESSIONREPORTCOMMCONTENT: {
        if ("layout/session_report_comm_content_0".equals(tag)) {
          return new SessionReportCommContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_report_comm_content is invalid. Received: " + tag);
      }
      // Number 185; (185-1)/50 = 3.
      case  LAYOUT_SESSIONREPORTFRAGMENT: {
        if ("layout/session_report_fragment_0".equals(tag)) {
          return new SessionReportFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_report_fragment is invalid. Received: " + tag);
      }
      // Number 186; (186-1)/50 = 3.
      case  LAYOUT_SESSIONREPORTPHYSICALCONTENT: {
        if ("layout/session_report_physical_content_0".equals(tag)) {
          return new SessionReportPhysicalContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_report_physical_content is invalid. Received: " + tag);
      }
      // Number 187; (187-1)/50 = 3.
      case  LAYOUT_SESSIONREPORTRECORDSCONTENT: {
        if ("layout/session_report_records_content_0".equals(tag)) {
          return new SessionReportRecordsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_report_records_content is invalid. Received: " + tag);
      }
      // Number 188; (188-1)/50 = 3.
      case  LAYOUT_SESSIONREPORTSTATSCONTENT: {
        if ("layout/session_report_stats_content_0".equals(tag)) {
          return new SessionReportStatsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_report_stats_content is invalid. Received: " + tag);
      }
      // Number 189; (189-1)/50 = 3.
      case  LAYOUT_SESSIONREPORTTECHNICALCONTENT: {
        if ("layout/session_report_technical_content_0".equals(tag)) {
          return new SessionReportTechnicalContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_report_technical_content is invalid. Received: " + tag);
      }
      // Number 190; (190-1)/50 = 3.
      case  LAYOUT_SESSIONRUNNINGEDITSCREEN: {
        if ("layout/session_running_edit_screen_0".equals(tag)) {
          return new SessionRunningEditScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_running_edit_screen is invalid. Received: " + tag);
      }
      // Number 191; (191-1)/50 = 3.
      case  LAYOUT_SESSIONRUNNINGFRAGMENT: {
        if ("layout/session_running_fragment_0".equals(tag)) {
          return new SessionRunningFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_running_fragment is invalid. Received: " + tag);
      }
      // Number 192; (192-1)/50 = 3.
      case  LAYOUT_SESSIONSHAREALLSCREEN: {
        if ("layout/session_share_all_screen_0".equals(tag)) {
          return new SessionShareAllScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_share_all_screen is invalid. Received: " + tag);
      }
      // Number 193; (193-1)/50 = 3.
      case  LAYOUT_SESSIONSHARERUNNINGSCREEN: {
        if ("layout/session_share_running_screen_0".equals(tag)) {
          return new SessionShareRunningScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_share_running_screen is invalid. Received: " + tag);
      }
      // Number 194. The case order here follows the values, so 195 comes next, not the
      // out-of-order constant 200.
      case  LAYOUT_SESSIONSHARETRAININGSCREEN: {
        if ("layout/session_share_training_screen_0".equals(tag)) {
          return new SessionShareTrainingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_share_training_screen is invalid. Received: " + tag);
      }
      // Number 195; (195-1)/50 = 3.
      case  LAYOUT_SESSIONSTATITEM: {
        if ("layout/session_stat_item_0".equals(tag)) {
          return new SessionStatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_stat_item is invalid. Received: " + tag);
      }
      // Number 196; (196-1)/50 = 3.
      case  LAYOUT_SESSIONSTATSFRAGMENT: {
        if ("layout/session_stats_fragment_0".equals(tag)) {
          return new SessionStatsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_stats_fragment is invalid. Received: " + tag);
      }
      // Number 197; (197-1)/50 = 3.
      case  LAYOUT_SESSIONTRAININGEDITSCREEN: {
        if ("layout/session_training_edit_screen_0".equals(tag)) {
          return new SessionTrainingEditScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_training_edit_screen is invalid. Received: " + tag);
      }
      // Number 198; (198-1)/50 = 3.
      case  LAYOUT_SESSIONTRAININGFRAGMENT: {
        if ("layout/session_training_fragment_0".equals(tag)) {
          return new SessionTrainingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_training_fragment is invalid. Received: " + tag);
      }
      // Number 199; (199-1)/50 = 3.
      case  LAYOUT_SESSIONTRAININGTYPEITEM: {
        if ("layout/session_training_type_item_0".equals(tag)) {
          return new SessionTrainingTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_training_type_item is invalid. Received: " + tag);
      }
      // Number 200, sessions_screen, is the last number for this helper: (200-1)/50 = 199/50 = 3.
      // Its tag uses the plural layout name sessions_screen, while the layouts above use session_.
      case  LAYOUT_SESSIONSSCREEN: {
        if ("layout/sessions_screen_0".equals(tag)) {
          return new SessionsScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sessions_screen is invalid. Received: " + tag);
      }
    }
    // Reached only if a number routed to block 3 has no case here.
    return null;
  }

  /**
   * Handles private numbers 201 to 227, the final partial block of 27 layouts, under the same tag
   * rule.
   */
  private  ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Values arriving here satisfy (n-1)/50 = 4, which means 201 to 227 for the numbers in use.
    switch(localizedLayoutId) {
      // Number 201 is the first number routed here, because (201-1)/50 = 4.
      case  LAYOUT_SIGNINSCREEN: {
        if ("layout/sign_in_screen_0".equals(tag)) {
          return new SignInScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_screen is invalid. Received: " + tag);
      }
      // Number 202; (202-1)/50 = 4.
      case  LAYOUT_SIGNUPSCREEN: {
        if ("layout/sign_up_screen_0".equals(tag)) {
          return new SignUpScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_screen is invalid. Received: " + tag);
      }
      // Number 203; (203-1)/50 = 4.
      case  LAYOUT_STATSSECTIONSONECONTENT: {
        if ("layout/stats_sections_one_content_0".equals(tag)) {
          return new StatsSectionsOneContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stats_sections_one_content is invalid. Received: " + tag);
      }
      // Number 204. Its number precedes stats_sections_two_content (205) because "three" sorts
      // before "two".
      case  LAYOUT_STATSSECTIONSTHREECONTENT: {
        if ("layout/stats_sections_three_content_0".equals(tag)) {
          return new StatsSectionsThreeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stats_sections_three_content is invalid. Received: " + tag);
      }
      // Number 205; (205-1)/50 = 4.
      case  LAYOUT_STATSSECTIONSTWOCONTENT: {
        if ("layout/stats_sections_two_content_0".equals(tag)) {
          return new StatsSectionsTwoContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stats_sections_two_content is invalid. Received: " + tag);
      }
      // Number 206; (206-1)/50 = 4.
      case  LAYOUT_TOOLBARAPP: {
        if ("layout/toolbar_app_0".equals(tag)) {
          return new ToolbarAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_app is invalid. Received: " + tag);
      }
      // Number 207; (207-1)/50 = 4.
      case  LAYOUT_TOOLBARAPPLOGO: {
        if ("layout/toolbar_app_logo_0".equals(tag)) {
          return new ToolbarAppLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_app_logo is invalid. Received: " + tag);
      }
      // Number 208, the first tracker layout; (208-1)/50 = 4.
      case  LAYOUT_TRACKERINTERVIEWSCREEN: {
        if ("layout/tracker_interview_screen_0".equals(tag)) {
          return new TrackerInterviewScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracker_interview_screen is invalid. Received: " + tag);
      }
      // Number 209; (209-1)/50 = 4.
      case  LAYOUT_TRACKERINTERVIEWWARNINGMODAL: {
        if ("layout/tracker_interview_warning_modal_0".equals(tag)) {
          return new TrackerInterviewWarningModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracker_interview_warning_modal is invalid. Received: " + tag);
      }
      // Number 210; (210-1)/50 = 4.
      case  LAYOUT_TRACKERLOCKSCREEN: {
        if ("layout/tracker_lock_screen_0".equals(tag)) {
          return new TrackerLockScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracker_lock_screen is invalid. Received: " + tag);
      }
      // Number 211; (211-1)/50 = 4.
      case  LAYOUT_TRACKERLOCKWARNINGMODAL: {
        if ("layout/tracker_lock_warning_modal_0".equals(tag)) {
          return new TrackerLockWarningModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracker_lock_warning_modal is invalid. Received: " + tag);
      }
      // Number 212; (212-1)/50 = 4.
      case  LAYOUT_TRACKERRENAMECONTENT: {
        if ("layout/tracker_rename_content_0".equals(tag)) {
          return new TrackerRenameContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracker_rename_content is invalid. Received: " + tag);
      }
      // Number 213; (213-1)/50 = 4.
      case  LAYOUT_TRACKERSCREEN: {
        if ("layout/tracker_screen_0".equals(tag)) {
          return new TrackerScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracker_screen is invalid. Received: " + tag);
      }
      // Number 214, the first user layout; (214-1)/50 = 4.
      case  LAYOUT_USERINFOCUMULATIVECONTENT: {
        if ("layout/user_info_cumulative_content_0".equals(tag)) {
          return new UserInfoCumulativeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_cumulative_content is invalid. Received: " + tag);
      }
      // Number 215; (215-1)/50 = 4.
      case  LAYOUT_USERINFOFRAGMENT: {
        if ("layout/user_info_fragment_0".equals(tag)) {
          return new UserInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
      }
      // Number 216; (216-1)/50 = 4.
      case  LAYOUT_USERINFOHEADERCONTENT: {
        if ("layout/user_info_header_content_0".equals(tag)) {
          return new UserInfoHeaderContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_header_content is invalid. Received: " + tag);
      }
      // Number 217; (217-1)/50 = 4.
      case  LAYOUT_USERINFOPRIVATECONTENT: {
        if ("layout/user_info_private_content_0".equals(tag)) {
          return new UserInfoPrivateContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_private_content is invalid. Received: " + tag);
      }
      // Number 218; (218-1)/50 = 4.
      case  LAYOUT_USERINFOSCORECONTENT: {
        if ("layout/user_info_score_content_0".equals(tag)) {
          return new UserInfoScoreContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_score_content is invalid. Received: " + tag);
      }
      // Number 219; (219-1)/50 = 4.
      case  LAYOUT_USERPROFILESCREEN: {
        if ("layout/user_profile_screen_0".equals(tag)) {
          return new UserProfileScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_screen is invalid. Received: " + tag);
      }
      // Number 220; (220-1)/50 = 4.
      case  LAYOUT_USERREPORTITEM: {
        if ("layout/user_report_item_0".equals(tag)) {
          return new UserReportItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_report_item is invalid. Received: " + tag);
      }
      // Number 221; (221-1)/50 = 4.
      case  LAYOUT_USERREPORTSFRAGMENT: {
        if ("layout/user_reports_fragment_0".equals(tag)) {
          return new UserReportsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_reports_fragment is invalid. Received: " + tag);
      }
      // Number 222. user_session_item, user_session_item_back and user_session_item_front are
      // three separate layouts with separate tags and classes.
      case  LAYOUT_USERSESSIONITEM: {
        if ("layout/user_session_item_0".equals(tag)) {
          return new UserSessionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_session_item is invalid. Received: " + tag);
      }
      // Number 223; (223-1)/50 = 4.
      case  LAYOUT_USERSESSIONITEMBACK: {
        if ("layout/user_session_item_back_0".equals(tag)) {
          return new UserSessionItemBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_session_item_back is invalid. Received: " + tag);
      }
      // Number 224; (224-1)/50 = 4.
      case  LAYOUT_USERSESSIONITEMFRONT: {
        if ("layout/user_session_item_front_0".equals(tag)) {
          return new UserSessionItemFrontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_session_item_front is invalid. Received: " + tag);
      }
      // Number 225; (225-1)/50 = 4.
      case  LAYOUT_USERSESSIONSFRAGMENT: {
        if ("layout/user_sessions_fragment_0".equals(tag)) {
          return new UserSessionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_sessions_fragment is invalid. Received: " + tag);
      }
      // Number 226; (226-1)/50 = 4.
      case  LAYOUT_USERSTATSFRAGMENT: {
        if ("layout/user_stats_fragment_0".equals(tag)) {
          return new UserStatsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_stats_fragment is invalid. Received: " + tag);
      }
      // Number 227, the highest private number; (227-1)/50 = 226/50 = 4.
      case  LAYOUT_VERSIONUPDATECONTENT: {
        if ("layout/version_update_content_0".equals(tag)) {
          return new VersionUpdateContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for version_update_content is invalid. Received: " + tag);
      }
    }
    // Reached only if a number routed to block 4 has no case here.
    return null;
  }

  /**
   * Holds the names of binding-resource numbers for convertBrIdToString. As a nested static class,
   * it is initialized only when sKeys is first read, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Number 0 carries the name _all.
      sKeys.put(0, "_all");
      // Number 1 carries the name model; any other number reads back as null.
      sKeys.put(1, "model");
    }
  }

  /**
   * Reverse table for getLayoutId, mapping each tag string to its R.layout id. Its keys are the
   * same tag literals the helpers compare against. A key edited here without the matching helper
   * literal would make getLayoutId and getDataBinder disagree about which tag names a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 227 is an initial capacity hint for the 227 entries; the HashMap grows as needed, so it is
     * not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(227);

    static {
      // The key is the full tag, with the layout/ prefix and the _0 suffix. The value is the
      // resource id itself, not the private number 1 to 227 that INTERNAL_LAYOUT_ID_LOOKUP stores.
      sKeys.put("layout/coach_after_allocation_item_0", com.peltania.R.layout.coach_after_allocation_item);
      sKeys.put("layout/coach_before_allocation_item_0", com.peltania.R.layout.coach_before_allocation_item);
      sKeys.put("layout/coach_download_item_0", com.peltania.R.layout.coach_download_item);
      sKeys.put("layout/coach_finish_note_content_0", com.peltania.R.layout.coach_finish_note_content);
      sKeys.put("layout/coach_fragment_0", com.peltania.R.layout.coach_fragment);
      sKeys.put("layout/coach_game_choose_content_0", com.peltania.R.layout.coach_game_choose_content);
      sKeys.put("layout/coach_game_create_content_0", com.peltania.R.layout.coach_game_create_content);
      sKeys.put("layout/coach_game_item_0", com.peltania.R.layout.coach_game_item);
      sKeys.put("layout/coach_player_choose_content_0", com.peltania.R.layout.coach_player_choose_content);
      sKeys.put("layout/coach_player_item_0", com.peltania.R.layout.coach_player_item);
      sKeys.put("layout/coach_scan_item_0", com.peltania.R.layout.coach_scan_item);
      sKeys.put("layout/coach_scan_result_content_0", com.peltania.R.layout.coach_scan_result_content);
      sKeys.put("layout/coach_session_warning_modal_0", com.peltania.R.layout.coach_session_warning_modal);
      sKeys.put("layout/compare_average_screen_0", com.peltania.R.layout.compare_average_screen);
      sKeys.put("layout/compare_follower_screen_0", com.peltania.R.layout.compare_follower_screen);
      sKeys.put("layout/compare_game_screen_0", com.peltania.R.layout.compare_game_screen);
      sKeys.put("layout/compare_item_0", com.peltania.R.layout.compare_item);
      sKeys.put("layout/compare_player_screen_0", com.peltania.R.layout.compare_player_screen);
      sKeys.put("layout/connectable_service_item_0", com.peltania.R.layout.connectable_service_item);
      sKeys.put("layout/connected_service_item_0", com.peltania.R.layout.connected_service_item);
      sKeys.put("layout/division_footer_content_0", com.peltania.R.layout.division_footer_content);
      sKeys.put("layout/division_fragment_0", com.peltania.R.layout.division_fragment);
      sKeys.put("layout/division_header_content_0", com.peltania.R.layout.division_header_content);
      sKeys.put("layout/division_help_screen_0", com.peltania.R.layout.division_help_screen);
      sKeys.put("layout/division_item_0", com.peltania.R.layout.division_item);
      sKeys.put("layout/division_status_screen_0", com.peltania.R.layout.division_status_screen);
      sKeys.put("layout/explore_activity_fragment_0", com.peltania.R.layout.explore_activity_fragment);
      sKeys.put("layout/explore_balls_fragment_0", com.peltania.R.layout.explore_balls_fragment);
      sKeys.put("layout/explore_distance_fragment_0", com.peltania.R.layout.explore_distance_fragment);
      sKeys.put("layout/explore_sprints_fragment_0", com.peltania.R.layout.explore_sprints_fragment);
      sKeys.put("layout/explore_stats_screen_0", com.peltania.R.layout.explore_stats_screen);
      sKeys.put("layout/feed_fragment_0", com.peltania.R.layout.feed_fragment);
      sKeys.put("layout/feed_item_bottom_content_0", com.peltania.R.layout.feed_item_bottom_content);
      sKeys.put("layout/feed_item_match_0", com.peltania.R.layout.feed_item_match);
      sKeys.put("layout/feed_item_running_0", com.peltania.R.layout.feed_item_running);
      sKeys.put("layout/feed_item_top_content_0", com.peltania.R.layout.feed_item_top_content);
      sKeys.put("layout/feed_item_training_0", com.peltania.R.layout.feed_item_training);
      sKeys.put("layout/feed_no_data_0", com.peltania.R.layout.feed_no_data);
      sKeys.put("layout/fifa_player_content_0", com.peltania.R.layout.fifa_player_content);
      // follow_item and follow_screen precede followers_fragment here, the same alphabetical order
      // that gave them 40 and 41.
      sKeys.put("layout/follow_item_0", com.peltania.R.layout.follow_item);
      sKeys.put("layout/follow_screen_0", com.peltania.R.layout.follow_screen);
      sKeys.put("layout/followers_fragment_0", com.peltania.R.layout.followers_fragment);
      sKeys.put("layout/following_fragment_0", com.peltania.R.layout.following_fragment);
      sKeys.put("layout/general_dialog_load_0", com.peltania.R.layout.general_dialog_load);
      sKeys.put("layout/general_hexagon_shape_view_0", com.peltania.R.layout.general_hexagon_shape_view);
      sKeys.put("layout/general_horizontal_divider_0", com.peltania.R.layout.general_horizontal_divider);
      sKeys.put("layout/general_loader_0", com.peltania.R.layout.general_loader);
      sKeys.put("layout/general_no_data_0", com.peltania.R.layout.general_no_data);
      sKeys.put("layout/general_right_arrow_icon_0", com.peltania.R.layout.general_right_arrow_icon);
      sKeys.put("layout/general_screen_0", com.peltania.R.layout.general_screen);
      sKeys.put("layout/general_stats_compared_view_0", com.peltania.R.layout.general_stats_compared_view);
      // This layout name already ends in _1, so the key carries two numeric suffixes, _1_0, and
      // getLayoutId finds the layout only when given that exact string.
      sKeys.put("layout/general_stats_extended_view_1_0", com.peltania.R.layout.general_stats_extended_view_1);
      sKeys.put("layout/general_stats_extended_view_premium_0", com.peltania.R.layout.general_stats_extended_view_premium);
      sKeys.put("layout/general_stats_view_0", com.peltania.R.layout.general_stats_view);
      sKeys.put("layout/highlights_balls_fragment_0", com.peltania.R.layout.highlights_balls_fragment);
      sKeys.put("layout/highlights_balls_info_item_0", com.peltania.R.layout.highlights_balls_info_item);
      sKeys.put("layout/highlights_balls_progress_item_0", com.peltania.R.layout.highlights_balls_progress_item);
      sKeys.put("layout/highlights_distance_fragment_0", com.peltania.R.layout.highlights_distance_fragment);
      sKeys.put("layout/highlights_distance_info_item_0", com.peltania.R.layout.highlights_distance_info_item);
      sKeys.put("layout/highlights_distance_progress_item_0", com.peltania.R.layout.highlights_distance_progress_item);
      sKeys.put("layout/highlights_sprints_fragment_0", com.peltania.R.layout.highlights_sprints_fragment);
      sKeys.put("layout/highlights_sprints_info_item_0", com.peltania.R.layout.highlights_sprints_info_item);
      sKeys.put("layout/highlights_sprints_progress_item_0", com.peltania.R.layout.highlights_sprints_progress_item);
      sKeys.put("layout/interview_comment_content_0", com.peltania.R.layout.interview_comment_content);
      sKeys.put("layout/interview_date_time_content_0", com.peltania.R.layout.interview_date_time_content);
      sKeys.put("layout/interview_difficulty_content_0", com.peltania.R.layout.interview_difficulty_content);
      sKeys.put("layout/interview_game_goals_assists_content_0", com.peltania.R.layout.interview_game_goals_assists_content);
      sKeys.put("layout/interview_game_title_content_0", com.peltania.R.layout.interview_game_title_content);
      sKeys.put("layout/interview_photo_content_0", com.peltania.R.layout.interview_photo_content);
      sKeys.put("layout/interview_position_content_0", com.peltania.R.layout.interview_position_content);
      sKeys.put("layout/interview_pros_content_0", com.peltania.R.layout.interview_pros_content);
      sKeys.put("layout/interview_score_content_0", com.peltania.R.layout.interview_score_content);
      sKeys.put("layout/interview_session_content_0", com.peltania.R.layout.interview_session_content);
      sKeys.put("layout/interview_toast_content_0", com.peltania.R.layout.interview_toast_content);
      sKeys.put("layout/leader_unlock_content_0", com.peltania.R.layout.leader_unlock_content);
      sKeys.put("layout/leader_waiting_content_0", com.peltania.R.layout.leader_waiting_content);
      sKeys.put("layout/lookup_follower_item_0", com.peltania.R.layout.lookup_follower_item);
      sKeys.put("layout/lookup_followers_content_0", com.peltania.R.layout.lookup_followers_content);
      sKeys.put("layout/lookup_game_content_0", com.peltania.R.layout.lookup_game_content);
      sKeys.put("layout/lookup_game_item_0", com.peltania.R.layout.lookup_game_item);
      sKeys.put("layout/lookup_player_item_0", com.peltania.R.layout.lookup_player_item);
      sKeys.put("layout/lookup_players_content_0", com.peltania.R.layout.lookup_players_content);
      // getLayoutId("layout/main_screen_0") returns the resource id of main_screen, which
      // INTERNAL_LAYOUT_ID_LOOKUP would in turn map to 83.
      sKeys.put("layout/main_screen_0", com.peltania.R.layout.main_screen);
      sKeys.put("layout/notification_item_0", com.peltania.R.layout.notification_item);
      sKeys.put("layout/notifications_fragment_0", com.peltania.R.layout.notifications_fragment);
      sKeys.put("layout/objective_add_screen_0", com.peltania.R.layout.objective_add_screen);
      sKeys.put("layout/objective_choose_item_0", com.peltania.R.layout.objective_choose_item);
      sKeys.put("layout/objective_delete_content_0", com.peltania.R.layout.objective_delete_content);
      sKeys.put("layout/objective_item_0", com.peltania.R.layout.objective_item);
      sKeys.put("layout/objectives_fragment_0", com.peltania.R.layout.objectives_fragment);
      sKeys.put("layout/objectives_screen_0", com.peltania.R.layout.objectives_screen);
      sKeys.put("layout/premium_lock_content_0", com.peltania.R.layout.premium_lock_content);
      sKeys.put("layout/profile_confidentiality_screen_0", com.peltania.R.layout.profile_confidentiality_screen);
      sKeys.put("layout/profile_delete_screen_0", com.peltania.R.layout.profile_delete_screen);
      sKeys.put("layout/profile_fragment_0", com.peltania.R.layout.profile_fragment);
      sKeys.put("layout/profile_general_screen_0", com.peltania.R.layout.profile_general_screen);
      sKeys.put("layout/profile_image_dialog_content_0", com.peltania.R.layout.profile_image_dialog_content);
      sKeys.put("layout/profile_input_screen_0", com.peltania.R.layout.profile_input_screen);
      sKeys.put("layout/profile_one_moment_content_0", com.peltania.R.layout.profile_one_moment_content);
      sKeys.put("layout/profile_password_screen_0", com.peltania.R.layout.profile_password_screen);
      sKeys.put("layout/profile_prefs_screen_0", com.peltania.R.layout.profile_prefs_screen);
      sKeys.put("layout/profile_services_screen_0", com.peltania.R.layout.profile_services_screen);
      sKeys.put("layout/profile_settings_screen_0", com.peltania.R.layout.profile_settings_screen);
      sKeys.put("layout/profile_share_screen_0", com.peltania.R.layout.profile_share_screen);
      sKeys.put("layout/profile_stats_item_0", com.peltania.R.layout.profile_stats_item);
      sKeys.put("layout/profile_subscription_screen_0", com.peltania.R.layout.profile_subscription_screen);
      sKeys.put("layout/progress_calendar_item_0", com.peltania.R.layout.progress_calendar_item);
      sKeys.put("layout/progress_explain_content_0", com.peltania.R.layout.progress_explain_content);
      sKeys.put("layout/progress_filter_block_0", com.peltania.R.layout.progress_filter_block);
      sKeys.put("layout/progress_fragment_0", com.peltania.R.layout.progress_fragment);
      sKeys.put("layout/progress_graph_block_0", com.peltania.R.layout.progress_graph_block);
      sKeys.put("layout/progress_graph_block_item_0", com.peltania.R.layout.progress_graph_block_item);
      sKeys.put("layout/progress_info_block_0", com.peltania.R.layout.progress_info_block);
      sKeys.put("layout/progress_no_data_block_0", com.peltania.R.layout.progress_no_data_block);
      sKeys.put("layout/progress_screen_0", com.peltania.R.layout.progress_screen);
      sKeys.put("layout/progress_section_content_0", com.peltania.R.layout.progress_section_content);
      sKeys.put("layout/progress_section_item_0", com.peltania.R.layout.progress_section_item);
      sKeys.put("layout/progress_title_block_0", com.peltania.R.layout.progress_title_block);
      sKeys.put("layout/purchase_screen_0", com.peltania.R.layout.purchase_screen);
      sKeys.put("layout/ranking_fragment_0", com.peltania.R.layout.ranking_fragment);
      sKeys.put("layout/record_section_item_0", com.peltania.R.layout.record_section_item);
      sKeys.put("layout/records_fragment_0", com.peltania.R.layout.records_fragment);
      sKeys.put("layout/records_section_content_0", com.peltania.R.layout.records_section_content);
      sKeys.put("layout/report_division_block_0", com.peltania.R.layout.report_division_block);
      sKeys.put("layout/report_game_block_0", com.peltania.R.layout.report_game_block);
      sKeys.put("layout/report_impressive_block_0", com.peltania.R.layout.report_impressive_block);
      sKeys.put("layout/report_impressive_block_item_0", com.peltania.R.layout.report_impressive_block_item);
      sKeys.put("layout/report_impressive_explain_content_0", com.peltania.R.layout.report_impressive_explain_content);
      sKeys.put("layout/report_progress_block_0", com.peltania.R.layout.report_progress_block);
      sKeys.put("layout/report_progress_block_item_0", com.peltania.R.layout.report_progress_block_item);
      sKeys.put("layout/report_progression_explain_content_0", com.peltania.R.layout.report_progression_explain_content);
      sKeys.put("layout/report_screen_0", com.peltania.R.layout.report_screen);
      sKeys.put("layout/report_share_block_0", com.peltania.R.layout.report_share_block);
      sKeys.put("layout/report_share_screen_0", com.peltania.R.layout.report_share_screen);
      sKeys.put("layout/report_stats_block_0", com.peltania.R.layout.report_stats_block);
      sKeys.put("layout/report_subscribe_block_0", com.peltania.R.layout.report_subscribe_block);
      sKeys.put("layout/reset_pass_done_screen_0", com.peltania.R.layout.reset_pass_done_screen);
      sKeys.put("layout/reset_pass_screen_0", com.peltania.R.layout.reset_pass_screen);
      sKeys.put("layout/scan_fragment_0", com.peltania.R.layout.scan_fragment);
      sKeys.put("layout/scan_item_content_0", com.peltania.R.layout.scan_item_content);
      sKeys.put("layout/screen_footbar_gold_code_entry_0", com.peltania.R.layout.screen_footbar_gold_code_entry);
      sKeys.put("layout/search_country_item_0", com.peltania.R.layout.search_country_item);
      sKeys.put("layout/search_country_screen_0", com.peltania.R.layout.search_country_screen);
      sKeys.put("layout/search_fav_club_item_0", com.peltania.R.layout.search_fav_club_item);
      sKeys.put("layout/search_fav_club_screen_0", com.peltania.R.layout.search_fav_club_screen);
      sKeys.put("layout/search_item_0", com.peltania.R.layout.search_item);
      sKeys.put("layout/search_screen_0", com.peltania.R.layout.search_screen);
      sKeys.put("layout/service_confirm_content_0", com.peltania.R.layout.service_confirm_content);
      sKeys.put("layout/service_consent_screen_0", com.peltania.R.layout.service_consent_screen);
      sKeys.put("layout/services_screen_0", com.peltania.R.layout.services_screen);
      sKeys.put("layout/session_around_details_screen_0", com.peltania.R.layout.session_around_details_screen);
      sKeys.put("layout/session_around_header_0", com.peltania.R.layout.session_around_header);
      sKeys.put("layout/session_around_item_0", com.peltania.R.layout.session_around_item);
      sKeys.put("layout/session_around_screen_0", com.peltania.R.layout.session_around_screen);
      sKeys.put("layout/session_around_style_content_0", com.peltania.R.layout.session_around_style_content);
      sKeys.put("layout/session_around_user_0", com.peltania.R.layout.session_around_user);
      sKeys.put("layout/session_compare_fragment_0", com.peltania.R.layout.session_compare_fragment);
      sKeys.put("layout/session_delete_content_0", com.peltania.R.layout.session_delete_content);
      sKeys.put("layout/session_details_around_content_0", com.peltania.R.layout.session_details_around_content);
      sKeys.put("layout/session_details_fragment_0", com.peltania.R.layout.session_details_fragment);
      sKeys.put("layout/session_details_header_match_0", com.peltania.R.layout.session_details_header_match);
      sKeys.put("layout/session_details_header_running_0", com.peltania.R.layout.session_details_header_running);
      sKeys.put("layout/session_details_header_training_0", com.peltania.R.layout.session_details_header_training);
      sKeys.put("layout/session_details_highlights_content_0", com.peltania.R.layout.session_details_highlights_content);
      sKeys.put("layout/session_details_screen_0", com.peltania.R.layout.session_details_screen);
      sKeys.put("layout/session_distance_item_0", com.peltania.R.layout.session_distance_item);
      sKeys.put("layout/session_match_cover_pick_content_0", com.peltania.R.layout.session_match_cover_pick_content);
      sKeys.put("layout/session_match_edit_comment_content_0", com.peltania.R.layout.session_match_edit_comment_content);
      sKeys.put("layout/session_match_edit_difficulty_content_0", com.peltania.R.layout.session_match_edit_difficulty_content);
      sKeys.put("layout/session_match_edit_goals_assists_content_0", com.peltania.R.layout.session_match_edit_goals_assists_content);
      sKeys.put("layout/session_match_edit_photo_content_0", com.peltania.R.layout.session_match_edit_photo_content);
      sKeys.put("layout/session_match_edit_position_content_0", com.peltania.R.layout.session_match_edit_position_content);
      sKeys.put("layout/session_match_edit_pros_content_0", com.peltania.R.layout.session_match_edit_pros_content);
      sKeys.put("layout/session_match_edit_score_content_0", com.peltania.R.layout.session_match_edit_score_content);
      sKeys.put("layout/session_match_edit_screen_0", com.peltania.R.layout.session_match_edit_screen);
      sKeys.put("layout/session_match_edit_time_content_0", com.peltania.R.layout.session_match_edit_time_content);
      sKeys.put("layout/session_match_edit_title_content_0", com.peltania.R.layout.session_match_edit_title_content);
      sKeys.put("layout/session_match_edit_type_content_0", com.peltania.R.layout.session_match_edit_type_content);
      sKeys.put("layout/session_match_fragment_0", com.peltania.R.layout.session_match_fragment);
      sKeys.put("layout/session_record_item_0", com.peltania.R.layout.session_record_item);
      sKeys.put("layout/session_report_analysis_ai_0", com.peltania.R.layout.session_report_analysis_ai);
      sKeys.put("layout/session_report_analysis_content_0", com.peltania.R.layout.session_report_analysis_content);
      sKeys.put("layout/session_report_analysis_stats_0", com.peltania.R.layout.session_report_analysis_stats);
      sKeys.put("layout/session_report_comm_content_0", com.peltania.R.layout.session_report_comm_content);
      sKeys.put("layout/session_report_fragment_0", com.peltania.R.layout.session_report_fragment);
      sKeys.put("layout/session_report_physical_content_0", com.peltania.R.layout.session_report_physical_content);
      sKeys.put("layout/session_report_records_content_0", com.peltania.R.layout.session_report_records_content);
      sKeys.put("layout/session_report_stats_content_0", com.peltania.R.layout.session_report_stats_content);
      sKeys.put("layout/session_report_technical_content_0", com.peltania.R.layout.session_report_technical_content);
      sKeys.put("layout/session_running_edit_screen_0", com.peltania.R.layout.session_running_edit_screen);
      sKeys.put("layout/session_running_fragment_0", com.peltania.R.layout.session_running_fragment);
      sKeys.put("layout/session_share_all_screen_0", com.peltania.R.layout.session_share_all_screen);
      sKeys.put("layout/session_share_running_screen_0", com.peltania.R.layout.session_share_running_screen);
      sKeys.put("layout/session_share_training_screen_0", com.peltania.R.layout.session_share_training_screen);
      sKeys.put("layout/session_stat_item_0", com.peltania.R.layout.session_stat_item);
      sKeys.put("layout/session_stats_fragment_0", com.peltania.R.layout.session_stats_fragment);
      sKeys.put("layout/session_training_edit_screen_0", com.peltania.R.layout.session_training_edit_screen);
      sKeys.put("layout/session_training_fragment_0", com.peltania.R.layout.session_training_fragment);
      sKeys.put("layout/session_training_type_item_0", com.peltania.R.layout.session_training_type_item);
      // The key for sessions_screen uses the plural name, matching the tag its helper case
      // expects.
      sKeys.put("layout/sessions_screen_0", com.peltania.R.layout.sessions_screen);
      sKeys.put("layout/sign_in_screen_0", com.peltania.R.layout.sign_in_screen);
      sKeys.put("layout/sign_up_screen_0", com.peltania.R.layout.sign_up_screen);
      sKeys.put("layout/stats_sections_one_content_0", com.peltania.R.layout.stats_sections_one_content);
      sKeys.put("layout/stats_sections_three_content_0", com.peltania.R.layout.stats_sections_three_content);
      sKeys.put("layout/stats_sections_two_content_0", com.peltania.R.layout.stats_sections_two_content);
      sKeys.put("layout/toolbar_app_0", com.peltania.R.layout.toolbar_app);
      sKeys.put("layout/toolbar_app_logo_0", com.peltania.R.layout.toolbar_app_logo);
      sKeys.put("layout/tracker_interview_screen_0", com.peltania.R.layout.tracker_interview_screen);
      sKeys.put("layout/tracker_interview_warning_modal_0", com.peltania.R.layout.tracker_interview_warning_modal);
      sKeys.put("layout/tracker_lock_screen_0", com.peltania.R.layout.tracker_lock_screen);
      sKeys.put("layout/tracker_lock_warning_modal_0", com.peltania.R.layout.tracker_lock_warning_modal);
      sKeys.put("layout/tracker_rename_content_0", com.peltania.R.layout.tracker_rename_content);
      sKeys.put("layout/tracker_screen_0", com.peltania.R.layout.tracker_screen);
      sKeys.put("layout/user_info_cumulative_content_0", com.peltania.R.layout.user_info_cumulative_content);
      sKeys.put("layout/user_info_fragment_0", com.peltania.R.layout.user_info_fragment);
      sKeys.put("layout/user_info_header_content_0", com.peltania.R.layout.user_info_header_content);
      sKeys.put("layout/user_info_private_content_0", com.peltania.R.layout.user_info_private_content);
      sKeys.put("layout/user_info_score_content_0", com.peltania.R.layout.user_info_score_content);
      sKeys.put("layout/user_profile_screen_0", com.peltania.R.layout.user_profile_screen);
      sKeys.put("layout/user_report_item_0", com.peltania.R.layout.user_report_item);
      sKeys.put("layout/user_reports_fragment_0", com.peltania.R.layout.user_reports_fragment);
      sKeys.put("layout/user_session_item_0", com.peltania.R.layout.user_session_item);
      sKeys.put("layout/user_session_item_back_0", com.peltania.R.layout.user_session_item_back);
      sKeys.put("layout/user_session_item_front_0", com.peltania.R.layout.user_session_item_front);
      sKeys.put("layout/user_sessions_fragment_0", com.peltania.R.layout.user_sessions_fragment);
      sKeys.put("layout/user_stats_fragment_0", com.peltania.R.layout.user_stats_fragment);
      // Last of the 227 entries, matching the tag checked for number 227 in
      // internalGetViewDataBinding4.
      sKeys.put("layout/version_update_content_0", com.peltania.R.layout.version_update_content);
    }
  }
}
