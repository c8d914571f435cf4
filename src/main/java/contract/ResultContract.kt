package contract

typealias ResultContract = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
