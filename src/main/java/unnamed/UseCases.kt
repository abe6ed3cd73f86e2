/*
 * Each use case is a plain holder of one repository whose type is the parameter R, so the
 * repository type is chosen at construction; none of these classes adds behaviour.
 */
package unnamed

// Use cases over one repository each. A name may be given to several repositories, so each is generic in it.

class GetConfigUseCase<R>(val repository: R)

/**
 * As in every class here, the repository is a public val fixed at construction, and Kotlin infers
 * R from the argument: UpdateConfigUseCase(repo) takes R as repo's type.
 */
class UpdateConfigUseCase<R>(val repository: R)

class GetUserLocalUseCase<R>(val repository: R)

class GetUserInfoUseCase<R>(val repository: R)

class DeleteUserUseCase<R>(val repository: R)

class LogoutUserUseCase<R>(val repository: R)

class SetGcmTokenUseCase<R>(val repository: R)

class CheckTokenUseCase<R>(val repository: R)

class CatalogUseCase<R>(val repository: R)

class SaveToProposalUseCase<R>(val repository: R)

class ProposalChangeSkuQuantityUseCase<R>(val repository: R)

class RemoveExpiredProposalsUseCase<R>(val repository: R)

class GetMinuteUseCase<R>(val repository: R)

class GetCouponsUseCase<R>(val repository: R)

class GetCouponByCodeUseCase<R>(val repository: R)

class ClearCouponsUseCase<R>(val repository: R)

class GetProposalsStateUseCase<R>(val repository: R)

class ClearProposalUseCase<R>(val repository: R)

class GetProposalDataUseCase<R>(val repository: R)

class ActionsProposalUseCase<R>(val repository: R)

class UserUseCase<R>(val repository: R)

class GetDelegationUseCase<R>(val repository: R)

class DeleteDelegationUseCase<R>(val repository: R)

class ConfirmDelegationUseCase<R>(val repository: R)

class FeedbackUseCase<R>(val repository: R)

class RequestResetUseCase<R>(val repository: R)

/**
 * FeedbackRepository has the same single-repository shape as the use cases around it.
 */
class FeedbackRepository<R>(val repository: R)

class IsUserActiveUseCase<R>(val repository: R)

class GetUserCommerceDataUseCase<R>(val repository: R)

class ObtainStatsCodeUseCase<R>(val repository: R)

class UserStoreUseCase<R>(val repository: R)

class FileUseCase<R>(val repository: R)

class FileStorageUseCase<R>(val repository: R)

class UserStoreTicketUseCase<R>(val repository: R)

class SendProposalUseCase<R>(val repository: R)

class SendOrderStateUseCase<R>(val repository: R)

class ObtainConfigUseCase<R>(val repository: R)

class GetProposalsUseCase<R>(val repository: R)

class UpdateProposalsUseCase<R>(val repository: R)

class GetRatingUseCase<R>(val repository: R)

class ObtainStatsIdUseCase<R>(val repository: R)

/**
 * These are plain classes, not data classes, so equality is by reference: two holders of the same
 * repository are not equal.
 */
class RouteUseCase<R>(val repository: R)
