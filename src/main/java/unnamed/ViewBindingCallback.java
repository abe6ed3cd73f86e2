/*
 * Function1 that applies a loaded value to the UI, with kind selecting one of six bindings and
 * payload carrying the object to update. Kind 0 refreshes the home list and its header, and 1
 * stores a search query. Kind 2 configures the profile form from a server response, and 3 binds a
 * whole proposal card and then requests its detail. Kind 4 hands a list to a presenter, and any
 * other kind handles a zone search result. Each branch casts payload and value to the types it
 * expects, so a mismatched kind throws ClassCastException, and every branch returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.db.entities.FeedbackType;
import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.melnedor.base.ui.screens.profile.register.ProfileRegisterFragment;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterPresenter;

public final class ViewBindingCallback implements Function1 {
	public final int kind;
	public final Object payload;

	public ViewBindingCallback(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final Object invoke(Object value) {
		switch (kind) {
			case 0: {
				ListBinder listBinder = (ListBinder) payload;
				List list = (List) value;

				// An empty list hides the header, and a null list throws before anything is
				// changed.
				boolean isEmpty = (list.size() == 0);

				HomeFragment homeFragment = (HomeFragment) listBinder.view;

				View v = homeFragment.headerView;
				if (v != null) {
					if (isEmpty)
						v.setVisibility(View.GONE);
					else
						v.setVisibility(View.VISIBLE);

					// This replaces the assignment just above: the header shows only when the list
					// is non-empty and the app config also marks it visible. For example, 3 items
					// with visible false give GONE.
					v.setVisibility(!isEmpty && homeFragment.appConfig.layout.header.visible ? View.VISIBLE : View.GONE);
				}

				ArrayList destination = homeFragment.items;
				// Items are copied only when both the list and the adapter exist; otherwise the
				// update is dropped, although the header has already been set.
				if (destination != null && homeFragment.adapter != null) {
					// Clearing and then adding replaces the contents in place, keeping the same
					// list object the fragment holds, and notifyDataSetChanged redraws every row.
					destination.clear();
					destination.addAll(list);
					homeFragment.adapter.notifyDataSetChanged();
				}

				return Unit.INSTANCE;
			}

			case 1: {
				TextHolder textHolder = (TextHolder) payload;
				String text = (String) value;

				SearchState searchState = (SearchState) textHolder.state;
				// Only the stored query changes; nothing is redrawn here.
				searchState.query = text;

				return Unit.INSTANCE;
			}

			case 2: {
				ProfileRegisterPresenter profileRegisterPresenter = (ProfileRegisterPresenter) payload;
				ProfileResponse response = (ProfileResponse) value;

				// The whole response is kept on the presenter, and its identifier is copied to the
				// fragment before any field is configured.
				profileRegisterPresenter.appState = response;
				String str = response.identifier;

				ProfileRegisterFragment fragment = (ProfileRegisterFragment) profileRegisterPresenter.view;
				fragment.identifier = str;

				FieldValidation validation = response.config.fieldValidation;

				// Without a validation block, every field keeps its current state.
				if (validation != null) {
					FieldStatus uiNames = validation.names;
					// Each FieldStatus is applied the same way: not visible hides the field, and
					// mandatory appends a space and the mandatory mark to the label, so a label
					// Name becomes Name followed by a space and the mark.
					if (!uiNames.visible) {
						fragment.firstNameLabel.setVisibility(View.GONE);
						fragment.firstNameInput.setVisibility(View.GONE);
					}
					// The visible and mandatory tests run independently, so a hidden mandatory
					// field still gets its label marked.
					if (uiNames.mandatory) {
						StringBuilder sb = new StringBuilder();
						// The mark is appended to the label's current text, so binding a second
						// response to the same fragment adds it again.
						sb.append(fragment.firstNameLabel.getText().toString());
						sb.append(" ");
						sb.append(fragment.getResources().getString(R.string.field_mandatory_mark));
						fragment.firstNameLabel.setText(sb.toString());
					}

					FieldStatus uiLastNames = validation.lastNames;
					if (uiLastNames != null) {
						if (!uiLastNames.visible) {
							fragment.lastNameLabel.setVisibility(View.GONE);
							fragment.lastNameInput.setVisibility(View.GONE);
						}
						if (uiLastNames.mandatory) {
							StringBuilder sb = new StringBuilder();
							sb.append(fragment.lastNameLabel.getText().toString());
							sb.append(" ");
							sb.append(fragment.getResources().getString(R.string.field_mandatory_mark));
							fragment.lastNameLabel.setText(sb.toString());
						}
					} else {
						// A null entry hides the field entirely, the same as visible false.
						fragment.lastNameLabel.setVisibility(View.GONE);
						fragment.lastNameInput.setVisibility(View.GONE);
					}

					FieldStatus uiNickname = validation.nickname;
					if (uiNickname != null) {
						if (!uiNickname.visible) {
							// From nickname on, a single layout view is hidden instead of separate
							// label and input views.
							fragment.nicknameLayout.setVisibility(View.GONE);
						}
						if (uiNickname.mandatory) {
							StringBuilder sb = new StringBuilder();
							sb.append(fragment.nicknameLabel.getText().toString());
							sb.append(" ");
							sb.append(fragment.getResources().getString(R.string.field_mandatory_mark));
							fragment.nicknameLabel.setText(sb.toString());
						}
					} else {
						fragment.nicknameLayout.setVisibility(View.GONE);
					}

					FieldStatus uiPhone = validation.phone;
					if (uiPhone != null) {
						if (!uiPhone.visible) {
							fragment.phoneLayout.setVisibility(View.GONE);
						}
						if (uiPhone.mandatory) {
							StringBuilder sb = new StringBuilder();
							sb.append(fragment.phoneLabel.getText().toString());
							sb.append(" ");
							sb.append(fragment.getResources().getString(R.string.field_mandatory_mark));
							fragment.phoneLabel.setText(sb.toString());
						}
					} else {
						fragment.phoneLayout.setVisibility(View.GONE);
					}

					FieldStatus uiDocType = validation.documentType;
					if (uiDocType != null) {
						if (!uiDocType.visible) {
							fragment.documentTypeLayout.setVisibility(View.GONE);
						}
						if (uiDocType.mandatory) {
							StringBuilder sb = new StringBuilder();
							sb.append(fragment.documentTypeLabel.getText().toString());
							sb.append(" ");
							sb.append(fragment.getResources().getString(R.string.field_mandatory_mark));
							fragment.documentTypeLabel.setText(sb.toString());
						}
					} else {
						fragment.documentTypeLayout.setVisibility(View.GONE);
					}

					FieldStatus uiDocNumber = validation.documentNumber;
					if (uiDocNumber != null) {
						if (!uiDocNumber.visible) {
							fragment.documentNumberLayout.setVisibility(View.GONE);
						}
						if (uiDocNumber.mandatory) {
							StringBuilder sb = new StringBuilder();
							sb.append(fragment.documentNumberLabel.getText().toString());
							sb.append(" ");
							sb.append(fragment.getResources().getString(R.string.field_mandatory_mark));
							fragment.documentNumberLabel.setText(sb.toString());
						}
					} else {
						fragment.documentNumberLayout.setVisibility(View.GONE);
					}

					FieldStatus uiBirthDate = validation.birthDate;
					if (uiBirthDate != null) {
						if (!uiBirthDate.visible) {
							fragment.birthDateLayout.setVisibility(View.GONE);
						}
						if (uiBirthDate.mandatory) {
							StringBuilder sb = new StringBuilder();
							sb.append(fragment.birthDateLabel.getText().toString());
							sb.append(" ");
							sb.append(fragment.getResources().getString(R.string.field_mandatory_mark));
							fragment.birthDateLabel.setText(sb.toString());
						}
					} else {
						fragment.birthDateLayout.setVisibility(View.GONE);
					}

					FieldStatus uiCountry = validation.country;
					if (uiCountry != null) {
						if (!uiCountry.visible) {
							fragment.countryLayout.setVisibility(View.GONE);
						}
						if (uiCountry.mandatory) {
							StringBuilder sb = new StringBuilder();
							sb.append(fragment.countryLabel.getText().toString());
							sb.append(" ");
							sb.append(fragment.getResources().getString(R.string.field_mandatory_mark));
							fragment.countryLabel.setText(sb.toString());
						}
					} else {
						fragment.countryLayout.setVisibility(View.GONE);
					}
				}

				return Unit.INSTANCE;
			}

			case 3: {
				ProposalHolder proposalHolder = (ProposalHolder) payload;
				Proposal proposal = (Proposal) value;

				// The binder supplies the view holder, context and core wrapper, and its holder
				// reference is cast to the concrete card holder.
				ProposalBinder proposalBinder = proposalHolder.binder;
				ViewHolderRef holderRef = proposalBinder.holderRef;
				ProposalViewHolder proposalViewHolder = (ProposalViewHolder) holderRef;
				// The progress dialog is dismissed before binding, and the proposal is stored on
				// the binder so that later steps read the same object.
				DialogManager.dismissProgressDialog();
				proposalBinder.proposal = proposal;
				ShopItem shopItem = proposal.shopItem;
				Context context = proposalBinder.context;
				String url = proposal.imageUrl;
				// A shop item whose category equals the large_image_category resource uses the
				// large image view; any other category, or no shop item, uses the regular one. For
				// example, resource 5 and categoryId 5 show largeImage.
				if (shopItem != null) {
					int shopItemCategory = context.getResources().getInteger(R.integer.large_image_category);
					if (shopItem.categoryId == (long) shopItemCategory) {
						// Both image views must exist before either one changes; otherwise no
						// image is loaded.
						if (proposalViewHolder.largeImage != null && proposalViewHolder.image != null) {
							proposalViewHolder.largeImage.setVisibility(View.VISIBLE);
							proposalViewHolder.image.setVisibility(View.GONE);
							ImageLoader.load(proposalViewHolder.largeImage, url, null);
						}
					} else {
						if (proposalViewHolder.largeImage != null && proposalViewHolder.image != null) {
							proposalViewHolder.largeImage.setVisibility(View.GONE);
							proposalViewHolder.image.setVisibility(View.VISIBLE);
							ImageLoader.load(proposalViewHolder.image, url, null);
						}
					}
				} else {
					if (proposalViewHolder.largeImage != null && proposalViewHolder.image != null) {
						proposalViewHolder.largeImage.setVisibility(View.GONE);
						proposalViewHolder.image.setVisibility(View.VISIBLE);
						ImageLoader.load(proposalViewHolder.image, url, null);
					}
				}
				// hasDates shows both the start and end rows, and otherwise all four date views
				// are hidden; it also decides the action buttons further down.
				boolean hasDates = proposal.hasDates;
				if (hasDates) {
					String formattedStart = DateUtils.formatDate(proposal.startDate.getTime());
					proposalViewHolder.startDateLabel.setVisibility(View.VISIBLE);
					proposalViewHolder.startDateText.setVisibility(View.VISIBLE);
					proposalViewHolder.startDateText.setText(formattedStart);
					String formattedEnd = DateUtils.formatDate(proposal.endDate.getTime());
					proposalViewHolder.endDateLabel.setVisibility(View.VISIBLE);
					proposalViewHolder.endDateText.setVisibility(View.VISIBLE);
					proposalViewHolder.endDateText.setText(formattedEnd);
				} else {
					proposalViewHolder.endDateLabel.setVisibility(View.GONE);
					proposalViewHolder.endDateText.setVisibility(View.GONE);
					proposalViewHolder.startDateLabel.setVisibility(View.GONE);
					proposalViewHolder.startDateText.setVisibility(View.GONE);
				}

				// The event section appears only for proposals with an event. Inside it, a booking
				// date selects the enrolment display, and its absence selects the elapsed-time
				// display.
				if (proposal.event != null) {
					proposalViewHolder.eventSection.setVisibility(View.VISIBLE);
					Calendar eventDate = proposal.bookingDate;
					if (eventDate != null) {
						List<String> enrolledCids = proposal.enrolledIds;
						boolean isLimited = proposal.limitedSeats;
						Integer maxEnrolled = proposal.maxEnrolled;

						// The event counts as full when seats are limited and the enrolled count
						// reaches the maximum; for example, 10 enrolled out of a maximum of 10
						// disables the enroll button.
						if (isLimited && enrolledCids != null && maxEnrolled != null
								&& enrolledCids.size() >= maxEnrolled.intValue()) {
							proposalViewHolder.enrollButton.setEnabled(false);
							proposalViewHolder.enrollButton.setBackgroundResource(R.drawable.enroll_disabled_background);
						}

						proposalViewHolder.noDateView.setVisibility(View.GONE);
						proposalViewHolder.enrollButton.setVisibility(View.VISIBLE);
						proposalViewHolder.remainingContainer.setVisibility(View.VISIBLE);
						proposalViewHolder.bookingDateContainer.setVisibility(View.VISIBLE);
						// Unlimited events show only a short date formatted for the default
						// locale.
						if (!isLimited) {
							// Limited events instead show date and
							// time in a fixed pattern, using the default locale.
							DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
							String formattedDate = dateFormat.format(eventDate.getTime());
							proposalViewHolder.bookingDateText.setText(formattedDate);
						} else {
							DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
							String formattedDate = dateFormat.format(eventDate.getTime());
							proposalViewHolder.bookingDateText.setText(formattedDate);
						}

						// The full-event test repeats after the enrolment views are configured, so
						// the full-event message is shown last.
						if (isLimited && enrolledCids != null && maxEnrolled != null
								&& enrolledCids.size() >= maxEnrolled.intValue()) {
							DialogManager.showMessageFromResources(proposalViewHolder.getContext(),
									R.string.event_full_title,
									R.string.event_full_message);
						}
					} else {
						// Without a booking date, the card shows how long ago the proposal was
						// created and how many uses remain.
						proposalViewHolder.remainingContainer.setVisibility(View.VISIBLE);
						proposalViewHolder.bookingDateContainer.setVisibility(View.GONE);
						Resources resources = proposalViewHolder.getResources();
						// Elapsed time since creation, in the largest unit that fits
						long creationTime = (System.currentTimeMillis() - proposal.creationDate.getTimeInMillis()) / 1000;
						String[] formattedDate;
						// Each test divides the running value in place: seconds, then minutes,
						// hours, days and finally 30-day months. For example, 200000 s becomes
						// 3333 min, then 55 h, then 2 days, shown as 2 with the plural day string.
						if (creationTime < 60) {
							// Exactly 1 picks the singular resource; 0 and every larger count use
							// the plural.
							String unit = resources.getString(creationTime == 1 ? R.string.elapsed_second : R.string.elapsed_seconds);
							formattedDate = new String[]{String.valueOf(creationTime), unit};
						} else if ((creationTime = creationTime / 60) < 60) {
							String unit = resources.getString(creationTime == 1 ? R.string.elapsed_minute : R.string.elapsed_minutes);
							formattedDate = new String[]{String.valueOf(creationTime), unit};
						} else if ((creationTime = creationTime / 60) < 24) {
							String unit = resources.getString(creationTime == 1 ? R.string.elapsed_hour : R.string.elapsed_hours);
							formattedDate = new String[]{String.valueOf(creationTime), unit};
						} else if ((creationTime = creationTime / 24) < 30) {
							String unit = resources.getString(creationTime == 1 ? R.string.elapsed_day : R.string.elapsed_days);
							formattedDate = new String[]{String.valueOf(creationTime), unit};
						} else {
							// From 30 days on, the value is counted in whole 30-day months, so 45
							// days shows as 1 month.
							long months = creationTime / 30;
							String unit = resources.getString(months == 1 ? R.string.elapsed_month : R.string.elapsed_months);
							formattedDate = new String[]{String.valueOf(months), unit};
						}
						proposalViewHolder.elapsedValueText.setText(formattedDate[0]);
						proposalViewHolder.elapsedUnitText.setText(formattedDate[1]);
						// Remaining uses are capacity minus used count, and the row hides only at
						// exactly zero; for example, 20 minus 20 hides it.
						long occurrences = proposal.capacity;
						long ocurrencesLeft = occurrences - proposal.usedCount;
						String formattedCount = String.format(Locale.getDefault(), "%d", ocurrencesLeft);
						proposalViewHolder.remainingText.setText(formattedCount);
						if (ocurrencesLeft == 0) {
							proposalViewHolder.remainingContainer.setVisibility(View.GONE);
						}
					}
					// eventDate must be non-null whenever event is set.
					DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
					String eventDateFormat = dateFormat.format(proposal.eventDate.getTime());
					// The long-format date is inserted into the event_date_fmt string.
					proposalViewHolder.eventDateText.setText(proposalViewHolder.getString(R.string.event_date_fmt, eventDateFormat));
				} else {
					proposalViewHolder.eventSection.setVisibility(View.GONE);
					proposalViewHolder.eventDateText.setVisibility(View.GONE);
				}
				proposalViewHolder.titleText.setText(proposal.title);
				proposalViewHolder.descriptionView.setHtmlFromString(proposal.description, false);

				Proposal.ProposalType proposalType = proposal.type;
				// CENTER proposals take their name label from a string resource; only other
				// proposals read the shop item's price text and name.
				boolean isCenterProposal = (proposalType == Proposal.ProposalType.CENTER);
				ShopItem center = proposal.shopItem;
				boolean shopItemWithPrice = false;
				// A non-empty price text enables the buy button below.
				if (!isCenterProposal) {
					String priceText = center.priceText;
					if (priceText != null && priceText.length() != 0) {
						shopItemWithPrice = true;
					}
				}

				if (!isCenterProposal) {
					String centerNameText = center.name;
					proposalViewHolder.centerNameText.setText(centerNameText);
				} else {
					String centerNameText = context.getString(R.string.center_proposal_label);
					proposalViewHolder.centerNameText.setText(centerNameText);
				}

				// Dated proposals show share and calendar. Undated center proposals show contact
				// and share. Other undated proposals show contact, map and share, plus buy when
				// priced. The weight sum equals twice the number of visible buttons, so four
				// buttons give 8.
				if (!hasDates) {
					if (!isCenterProposal) {
						proposalViewHolder.contactButton.setVisibility(View.VISIBLE);
						proposalViewHolder.mapButton.setVisibility(View.VISIBLE);
						proposalViewHolder.shareButton.setVisibility(View.VISIBLE);
						proposalViewHolder.calendarButton.setVisibility(View.GONE);
						if (shopItemWithPrice) {
							proposalViewHolder.buyButton.setVisibility(View.VISIBLE);
							proposalViewHolder.actionsBar.setWeightSum(8f);
						} else {
							proposalViewHolder.buyButton.setVisibility(View.GONE);
							proposalViewHolder.actionsBar.setWeightSum(6f);
						}
					} else {
						proposalViewHolder.contactButton.setVisibility(View.VISIBLE);
						proposalViewHolder.mapButton.setVisibility(View.GONE);
						proposalViewHolder.shareButton.setVisibility(View.VISIBLE);
						proposalViewHolder.buyButton.setVisibility(View.GONE);
						proposalViewHolder.calendarButton.setVisibility(View.GONE);
						proposalViewHolder.actionsBar.setWeightSum(4f);
					}
				} else {
					proposalViewHolder.contactButton.setVisibility(View.GONE);
					proposalViewHolder.mapButton.setVisibility(View.GONE);
					proposalViewHolder.shareButton.setVisibility(View.VISIBLE);
					proposalViewHolder.buyButton.setVisibility(View.GONE);
					proposalViewHolder.calendarButton.setVisibility(View.VISIBLE);
					proposalViewHolder.actionsBar.setWeightSum(4f);
				}
				Proposal.LikeStatus likeStatus = proposal.likeStatus;
				// Only LIKE and DISLIKE tint an icon and set the controller status; any other
				// status leaves both icons as they are.
				switch (likeStatus) {
					case LIKE: {
						ImageLoader.applyTint(R.color.like_selected, proposalViewHolder.likeIcon);
						proposalViewHolder.likeController.setStatus(Proposal.LikeStatus.LIKE);
						break;
					}
					case DISLIKE: {
						ImageLoader.applyTint(R.color.like_selected, proposalViewHolder.dislikeIcon);
						proposalViewHolder.likeController.setStatus(Proposal.LikeStatus.DISLIKE);
						break;
					}
					default:
						break;
				}
				// Old attribute views are removed first, so binding again does not duplicate rows.
				proposalViewHolder.extraAttributesLayout.removeAllViews();
				List<ExtraAttribute> extraAttributes = proposal.extraAttributes;
				// Each attribute row uses the like controller's tint and the holder's attribute
				// listener.
				if (extraAttributes != null && !extraAttributes.isEmpty()) {
					proposalViewHolder.extraAttributesLayout.setVisibility(View.VISIBLE);
					for (ExtraAttribute extraAttribute : extraAttributes) {
						proposalViewHolder.extraAttributesLayout.addAttribute(extraAttribute,
								proposalViewHolder.attributeHost(),
								proposalViewHolder.likeController.style.tint,
								proposalViewHolder.attributeListener);
					}
				} else {
					proposalViewHolder.extraAttributesLayout.setVisibility(View.GONE);
				}

				// After binding, a VIEW feedback event is sent with the proposal id as a decimal
				// string.
				FeedbackType viewFeedback = FeedbackType.VIEW;
				long idLong = proposalBinder.proposal.id;
				String idStr = String.valueOf(idLong);
				proposalBinder.coreWrapper.sendFeedback(viewFeedback, idStr);
				proposalViewHolder.currentProposal = proposalBinder.proposal;
				Proposal proposalCallback = proposal;

				// The detail request carries a ResultCallback built with kind 4 and this binder,
				// plus a fresh ErrorCallback; storeProposal is called right after it is issued.
				ResultCallback successCallback = new ResultCallback(4, proposalBinder);
				ErrorCallback errorCallback = new ErrorCallback();

				CoreWrapper coreWrapper = proposalBinder.coreWrapper;
				coreWrapper.requestProposalDetail(proposalCallback.id, successCallback, errorCallback);
				coreWrapper.storeProposal(proposalCallback);

				return Unit.INSTANCE;
			}

			case 4: {
				ListHolder listHolder = (ListHolder) payload;
				List list = (List) value;

				ListPresenter listPresenter = (ListPresenter) listHolder.presenter;
				// Unlike kind 0, the list is handed to the presenter rather than copied into a
				// view's list.
				listPresenter.setItems(list);
				DialogManager.dismissProgressDialog();

				return Unit.INSTANCE;
			}

			default: {
				// The payload must be the zone map's result listener, which leads through the
				// search runnable to the owning fragment.
				SearchRequest.Listener listener = (SearchRequest.Listener) payload;
				SearchResult searchResult = (SearchResult) value;

				String code = searchResult.code;

				ZoneMapController.ResultListener resultListener = (ZoneMapController.ResultListener) listener;

				// The progress dialog closes whether or not a zone was found.
				DialogManager.dismissProgressDialog();

				ZoneMapController.SearchRunnable outer = resultListener.outer;
				ZoneMapFragment zoneMapFragment = outer.owner.fragment;

				// A null code means no result: the selection is cleared, paging restarts at 0, a
				// message is shown and the adapter's index range is reset.
				if (code == null) {
					zoneMapFragment.selectedZone = null;
					zoneMapFragment.currentPage = 0;

					Context context = zoneMapFragment.getContext();
					DialogManager.showMessageFromResources(
							context,
							R.string.error_title,
							R.string.zone_not_found
					);

					SearchAdapter adapter = (SearchAdapter) zoneMapFragment.zonePager.getAdapter();
					if (adapter != null) {
						adapter.firstIndex = 0;
						adapter.lastIndex = 0;
					}
				} else {
					// A result selects its zone's page, without animation, and the zone by its flag.
					zoneMapFragment.selectZone(searchResult.page, 0, code);
				}

				return Unit.INSTANCE;
			}
		}
	}

}
